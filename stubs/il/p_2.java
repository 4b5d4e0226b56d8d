package il;

/**
 * Stand-in: the obfuscated name il.p_2 for kotlin.jvm.functions.Function2 (invoke with two
 * arguments). Callers write "extends dl.i_2 implements il.p_2", and SuspendLambda is already a
 * kotlin.Function<Object>, which Java cannot combine with a raw Function2; so this interface does
 * not extend the real Function2. Coroutine bodies are still real Function2 objects through dl.i_2,
 * and lambdas written as Lambda subclasses are real Kotlin lambdas.
 */
public interface p_2<P1, P2, R> extends xk.c_2<R> {
    R invoke(P1 p1, P2 p2);
}
