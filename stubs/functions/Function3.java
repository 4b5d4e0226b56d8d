package functions;

/**
 * Stand-in: the readable name functions.Function3 for kotlin.jvm.functions.Function3. A sub-interface of the real
 * function type, so objects pass between files that use either name.
 */
public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
