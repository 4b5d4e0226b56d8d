/** Stand-in: the media engine's DownloadRequest (J id, K uri, L mimeType, M streamKeys, N keySetId, O customCacheKey, P data; real names too). */
package com.bitmovin.media3.exoplayer.offline;

import android.net.Uri;

import com.bitmovin.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadRequest {
    public final String J;
    public final Uri K;
    public final String L;
    public final List<StreamKey> M;
    public final byte[] N;
    public final String O;
    public final byte[] P;
    public final String id;
    public final Uri uri;
    public final String mimeType;
    public final List<StreamKey> streamKeys;
    public final byte[] keySetId;
    public final String customCacheKey;
    public final byte[] data;

    public DownloadRequest(String id, Uri uri, String mimeType, List<StreamKey> streamKeys, byte[] keySetId, String customCacheKey, byte[] data) {
        List<StreamKey> keys = streamKeys == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(streamKeys));
        this.J = this.id = id;
        this.K = this.uri = uri;
        this.L = this.mimeType = mimeType;
        this.M = this.streamKeys = keys;
        this.N = this.keySetId = keySetId;
        this.O = this.customCacheKey = customCacheKey;
        this.P = this.data = data == null ? new byte[0] : data;
    }

    /** A copy with the given key set id. */
    public DownloadRequest copyWithKeySetId(byte[] keySetId) {
        return new DownloadRequest(id, uri, mimeType, streamKeys, keySetId, customCacheKey, data);
    }

    /** The request merged with a newer one for the same id: stream keys joined, the newer fields taken. */
    public DownloadRequest copyWithMergedRequest(DownloadRequest newRequest) {
        if (!id.equals(newRequest.id)) {
            throw new IllegalArgumentException("different ids");
        }
        List<StreamKey> merged = new ArrayList<>(streamKeys);
        if (merged.isEmpty() || newRequest.streamKeys.isEmpty()) {
            merged = new ArrayList<>();
        } else {
            for (StreamKey key : newRequest.streamKeys) {
                if (!merged.contains(key)) {
                    merged.add(key);
                }
            }
        }
        return new DownloadRequest(id, newRequest.uri, newRequest.mimeType, merged, newRequest.keySetId, newRequest.customCacheKey, newRequest.data);
    }

    @Override
    public String toString() {
        return mimeType + ":" + id;
    }

    /** Builder(id, uri); a id, b uri, c mimeType, d streamKeys, e keySetId, f customCacheKey, g data; a() builds. */
    public static final class Builder {
        public String a;
        public Uri b;
        public String c;
        public List<StreamKey> d;
        public byte[] e;
        public String f;
        public byte[] g;

        public Builder(String id, Uri uri) {
            this.a = id;
            this.b = uri;
        }

        public DownloadRequest a() {
            return new DownloadRequest(a, b, c, d, e, f, g);
        }

        public DownloadRequest build() {
            return a();
        }

        public Builder setMimeType(String mimeType) {
            this.c = mimeType;
            return this;
        }

        public Builder setStreamKeys(List<StreamKey> streamKeys) {
            this.d = streamKeys;
            return this;
        }

        public Builder setData(byte[] data) {
            this.g = data;
            return this;
        }
    }
}
