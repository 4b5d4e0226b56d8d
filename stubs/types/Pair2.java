package types;

/** Stand-in: the readable name types.Pair2 for kotlin.Pair; the same value class as tuples.Pair. */
public class Pair2<A, B> extends tuples.Pair<A, B> {
    public Pair2(A first, B second) {
        super(first, second);
    }
}
