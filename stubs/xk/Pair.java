package xk;

/** Stand-in: xk.Pair for kotlin.Pair; the same class as xk.g_2. */
public class Pair<A, B> extends g_2<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
