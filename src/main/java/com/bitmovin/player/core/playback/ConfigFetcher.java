/*
 * Runs a PostRequestContinuation on the background dispatcher from the injected ScopeProvider,
 * with its content type fixed to Json. The caller's continuation is handed along to
 * CoroutineUtils.runWithContext.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import ads.CoroutineUtils;
import app.bridge2.InteropUtils;

import java.net.URL;
import java.util.Map;

public final class ConfigFetcher implements RemoteFetcher {

    public final ScopeProvider scopeProvider;

    public ConfigFetcher(ScopeProvider scopeProvider) {
        InteropUtils.checkParameterNotNull(scopeProvider, "scopeProvider");
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object fetch(URL url, Map map, String str, Long l2,
                                        bl.d_2 continuation) {
        // Fixed for every call; callers cannot choose another content type through fetch.
        ContentType contentType = ContentType.Json;
        return CoroutineUtils.runWithContext(this.scopeProvider.getDispatchers().getBackground(),
            new PostRequestContinuation(url, contentType, str, l2, map, null), continuation);
    }
}
