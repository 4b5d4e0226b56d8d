package il;

/** Stand-in: il.Function2 for kotlin.jvm.functions.Function2; the same interface as il.p_2. */
public interface Function2<P1, P2, R> extends p_2<P1, P2, R> {
}
