package lang;

/** Stand-in: the readable name lang.ValuePair for kotlin.Pair; the same value class as tuples.Pair. */
public class ValuePair<A, B> extends tuples.Pair<A, B> {
    public ValuePair(A first, B second) {
        super(first, second);
    }
}
