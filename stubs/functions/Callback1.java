package functions;

/**
 * Stand-in: the readable name functions.Callback1 for kotlin.jvm.functions.Function1. A sub-interface of the real
 * function type, so objects pass between files that use either name.
 */
public interface Callback1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
