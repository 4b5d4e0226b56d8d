package functions;

/**
 * Stand-in: the readable name functions.NoArgFunction for kotlin.jvm.functions.Function0. A sub-interface of the real
 * function type, so objects pass between files that use either name.
 */
public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
