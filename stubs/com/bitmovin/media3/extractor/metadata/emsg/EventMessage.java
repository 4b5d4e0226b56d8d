package com.bitmovin.media3.extractor.metadata.emsg;

import com.bitmovin.media3.common.Metadata;

import java.util.Arrays;
import java.util.Objects;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.emsg.EventMessage (a DASH event: J schemeIdUri, K value, L durationMs, M id, N messageData). */
public final class EventMessage implements Metadata.Entry {
    public final String J;
    public final String K;
    public final long L;
    public final long M;
    public final byte[] N;

    /**
     * Unlike media3, there is no getWrappedMetadataFormat or getWrappedMetadataBytes to expose ID3
     * or SCTE-35 data in the message.
     */
    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.J = schemeIdUri;
        this.K = value;
        this.L = durationMs;
        this.M = id;
        this.N = messageData;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof EventMessage)) return false;
        EventMessage e = (EventMessage) o;
        return L == e.L && M == e.M && Objects.equals(J, e.J) && Objects.equals(K, e.K) && Arrays.equals(N, e.N);
    }

    @Override public int hashCode() { return Objects.hash(J, K, L, M) * 31 + Arrays.hashCode(N); }

    @Override public String toString() { return "EMSG: scheme=" + J + ", id=" + M + ", durationMs=" + L + ", value=" + K; }
}
