package functions;

/**
 * Stand-in: the readable name functions.Callback2 for kotlin.jvm.functions.Function2. A sub-interface of the real
 * function type, so objects pass between files that use either name.
 */
public interface Callback2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
