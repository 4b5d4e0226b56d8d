package xk;

import java.io.Serializable;
import java.util.Objects;

/**
 * Stand-in: the obfuscated name xk.g_2 for kotlin.Pair (fields J = first, K = second). The real
 * class is final, so this is a class of its own with Pair's behaviour; b() gives the real
 * kotlin.Pair of the same values.
 */
public class g_2<A, B> implements Serializable {
    public final A J;
    public final B K;

    public g_2(A first, B second) {
        this.J = first;
        this.K = second;
    }

    public final A getFirst() {
        return J;
    }

    public final B getSecond() {
        return K;
    }

    /** The same pair as a real kotlin.Pair. */
    public final kotlin.Pair<A, B> b() {
        return new kotlin.Pair<>(J, K);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof g_2)) {
            return false;
        }
        g_2<?, ?> pair = (g_2<?, ?>) other;
        return Objects.equals(J, pair.J) && Objects.equals(K, pair.K);
    }

    @Override
    public int hashCode() {
        return (J == null ? 0 : J.hashCode()) * 31 + (K == null ? 0 : K.hashCode());
    }

    @Override
    public String toString() {
        return "(" + J + ", " + K + ')';
    }
}
