package com.bitmovin.player.core.playback;

import java.net.URL;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block ConfigFetcher runs on the background dispatcher: one POST through postRequest
 * (PostRequestContinuation.kt) with the given url, content type, body, timeout and headers.
 */
public final class PostRequestContinuation implements Function2<Object, Continuation<? super TagValue>, Object> {
    public final URL url;
    public final ContentType contentType;
    public final String body;
    public final Long timeoutMs;
    public final Map<String, String> headers;

    /** The last argument (the continuation of a suspend lambda) is not needed here. */
    @SuppressWarnings("unchecked")
    public PostRequestContinuation(URL url, ContentType contentType, String body, Long timeoutMs, Map headers, Continuation<?> unused) {
        this.url = url;
        this.contentType = contentType;
        this.body = body;
        this.timeoutMs = timeoutMs;
        this.headers = headers;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super TagValue> continuation) {
        return PostRequestContinuationKt.postRequest(url, contentType, body, timeoutMs, headers, continuation);
    }
}
