package com.bitmovin.player.core.p0;

import com.bitmovin.player.api.network.HttpRequestType;

/**
 * One finished network request as the request events carry it: a type, b url, c final url after
 * redirects, d HTTP status, e/f start and end time (ms), g size in bytes, h success.
 */
public final class i_2 {
    public final HttpRequestType a;
    public final String b;
    public final String c;
    public final int d;
    public final long e;
    public final long f;
    public final long g;
    public final boolean h;

    public i_2(HttpRequestType type, String url, String finalUrl, int httpStatus, long startTimeMs, long endTimeMs, long size, boolean success) {
        this.a = type;
        this.b = url;
        this.c = finalUrl;
        this.d = httpStatus;
        this.e = startTimeMs;
        this.f = endTimeMs;
        this.g = size;
        this.h = success;
    }
}
