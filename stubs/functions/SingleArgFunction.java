package functions;

/**
 * Stand-in: the readable name functions.SingleArgFunction for kotlin.jvm.functions.Function1. A sub-interface of the real
 * function type, so objects pass between files that use either name.
 */
public interface SingleArgFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
