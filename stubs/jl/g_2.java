package jl;

/**
 * Stand-in: the obfuscated name jl.g_2 for kotlin.jvm.internal.FunctionAdapter (b =
 * getFunctionDelegate); a sub-interface of it.
 */
public interface g_2 extends kotlin.jvm.internal.FunctionAdapter {
    xk.c_2<?> b();

    /** The delegate as the real kotlin.Function (the function objects here are real Kotlin lambdas). */
    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return (kotlin.Function<?>) b();
    }
}
