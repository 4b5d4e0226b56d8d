package com.bitmovin.analytics.api;

import java.util.Objects;

/**
 * Stand-in: the analytics collector library's SourceMetadata, a value class of six slots (L title, O custom
 * data; J, K, M, N the others it is given). The 7-argument constructor and a(..) are Kotlin's default-argument
 * forms: a set bit i of mask takes the default (null), or for a(..) the copied value, of slot i.
 */
public final class SourceMetadata {
    public final Object J;
    public final Object K;
    public final String L;
    public final Object M;
    public final Object N;
    public final CustomData O;

    public SourceMetadata(Object j, Object k, String title, Object m, Object n, CustomData customData) {
        this.J = j;
        this.K = k;
        this.L = title;
        this.M = m;
        this.N = n;
        this.O = customData;
    }

    public SourceMetadata(Object j, Object k, String title, Object m, Object n, CustomData customData, int mask) {
        this((mask & 1) == 0 ? j : null, (mask & 2) == 0 ? k : null, (mask & 4) == 0 ? title : null,
                (mask & 8) == 0 ? m : null, (mask & 16) == 0 ? n : null, (mask & 32) == 0 ? customData : null);
    }

    /** copy(title, customData) with Kotlin's mask: bit 2 keeps the title, bit 5 keeps the custom data. */
    public static SourceMetadata a(SourceMetadata from, String title, CustomData customData, int mask) {
        return new SourceMetadata(from.J, from.K, (mask & 4) == 0 ? title : from.L, from.M, from.N,
                (mask & 32) == 0 ? customData : from.O);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SourceMetadata)) return false;
        SourceMetadata s = (SourceMetadata) o;
        return Objects.equals(J, s.J) && Objects.equals(K, s.K) && Objects.equals(L, s.L) && Objects.equals(M, s.M)
                && Objects.equals(N, s.N) && Objects.equals(O, s.O);
    }

    @Override
    public int hashCode() {
        return Objects.hash(J, K, L, M, N, O);
    }
}
