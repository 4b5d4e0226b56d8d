package functions;

/**
 * Stand-in: the readable name functions.Function0 for kotlin.jvm.functions.Function0. A sub-interface of the real
 * function type, so objects pass between files that use either name.
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
