package tuples;

import java.io.Serializable;

/**
 * Stand-in: the readable name tuples.Pair for kotlin.Pair (first, second). kotlin.Pair is final, so
 * this is a value class with the same equality, hash and "(first, second)" text; the other readable
 * pair names (lang.Pair2, lang.ValuePair, basics.ValuePair, types.Pair2) extend it.
 * toKotlinPair() hands the values on to a real kotlin.Pair.
 */
public class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    public final kotlin.Pair<A, B> toKotlinPair() {
        return new kotlin.Pair<>(this.first, this.second);
    }

    @Override
    public String toString() {
        return new kotlin.Pair<>(this.first, this.second).toString();
    }

    @Override
    public int hashCode() {
        return new kotlin.Pair<>(this.first, this.second).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair<?, ?> that = (Pair<?, ?>) other;
        return java.util.Objects.equals(this.first, that.first) && java.util.Objects.equals(this.second, that.second);
    }
}
