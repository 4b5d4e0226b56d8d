package functional;

/**
 * Stand-in: the readable name functional.UnaryFunction for kotlin.jvm.functions.Function1. A sub-interface of the real
 * function type, so objects pass between files that use either name.
 */
public interface UnaryFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
