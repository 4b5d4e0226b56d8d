package com.bitmovin.media3.datasource;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: media engine class com.bitmovin.media3.datasource.DataSpec (what to read): a uri, b uriPositionOffset, c
 * httpMethod, d httpBody, e httpRequestHeaders, f position, g length, h key, i flags; real names too. Builder has the
 * same letters and a() builds.
 */
public final class DataSpec {
    public static final int HTTP_METHOD_GET = 1;
    public static final int HTTP_METHOD_POST = 2;
    public static final int HTTP_METHOD_HEAD = 3;
    public static final int FLAG_ALLOW_GZIP = 1;
    public static final int FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN = 2;

    /** Builds a DataSpec. */
    public static final class Builder {
        public Uri a;
        public long b;
        public int c = HTTP_METHOD_GET;
        public byte[] d;
        public Map<String, String> e = Collections.emptyMap();
        public long f;
        public long g = -1;
        public String h;
        public int i;
        public Object j;

        public Builder() {}

        public Builder setUri(Uri uri) { a = uri; return this; }
        public Builder setUri(String uri) { a = Uri.parse(uri); return this; }
        public Builder setHttpMethod(int method) { c = method; return this; }
        public Builder setHttpBody(byte[] body) { d = body; return this; }
        public Builder setHttpRequestHeaders(Map<String, String> headers) { e = headers; return this; }
        public Builder setPosition(long position) { f = position; return this; }
        public Builder setLength(long length) { g = length; return this; }
        public Builder setKey(String key) { h = key; return this; }
        public Builder setFlags(int flags) { i = flags; return this; }

        /** build. */
        public DataSpec a() {
            if (a == null) throw new IllegalStateException("The uri must be set.");
            return new DataSpec(a, b, c, d, e, f, g, h, i, j);
        }

        public DataSpec build() { return a(); }
    }

    public final Uri a;
    public final long b;
    public final int c;
    public final byte[] d;
    public final Map<String, String> e;
    public final long f;
    public final long g;
    public final String h;
    public final int i;
    public final Object j;

    public final Uri uri;
    public final long uriPositionOffset;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long absoluteStreamPosition;
    public final long length;
    public final String key;
    public final int flags;
    public final Object customData;

    public DataSpec(Uri uri) { this(uri, 0, -1); }

    public DataSpec(Uri uri, long position, long length) {
        this(uri, 0, HTTP_METHOD_GET, null, Collections.emptyMap(), position, length, null, 0, null);
    }

    public DataSpec(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map<String, String> httpRequestHeaders,
                    long position, long length, String key, int flags, Object customData) {
        // The library also requires uriPositionOffset plus position to be non-negative; this stub
        // checks only position and length.
        if (position < 0 || (length <= 0 && length != -1)) throw new IllegalArgumentException();
        this.a = this.uri = uri;
        this.b = this.uriPositionOffset = uriPositionOffset;
        this.c = this.httpMethod = httpMethod;
        this.d = this.httpBody = httpBody;
        this.e = this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
        this.f = this.position = position;
        this.absoluteStreamPosition = uriPositionOffset + position;
        this.g = this.length = length;
        this.h = this.key = key;
        this.i = this.flags = flags;
        this.j = this.customData = customData;
    }

    public boolean isFlagSet(int flag) { return (i & flag) == flag; }

    public String getHttpMethodString() {
        // Any method value other than POST or HEAD yields GET here, while the library throws
        // IllegalStateException for unknown values.
        return c == HTTP_METHOD_POST ? "POST" : c == HTTP_METHOD_HEAD ? "HEAD" : "GET";
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.a = a; builder.b = b; builder.c = c; builder.d = d; builder.e = e; builder.f = f; builder.g = g;
        builder.h = h; builder.i = i; builder.j = j;
        return builder;
    }

    public DataSpec withUri(Uri uri) { return new DataSpec(uri, b, c, d, e, f, g, h, i, j); }

    public DataSpec subrange(long offset) {
        return new DataSpec(a, b, c, d, e, f + offset, g == -1 ? -1 : g - offset, h, i, j);
    }

    @Override public String toString() {
        return "DataSpec[" + getHttpMethodString() + " " + a + ", " + f + ", " + g + ", " + h + ", " + i + "]";
    }
}
