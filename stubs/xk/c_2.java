package xk;

/**
 * Stand-in: the obfuscated name xk.c_2 for kotlin.Function, the marker of function types. It is a
 * marker of its own (not a sub-interface of kotlin.Function) because il.p_2 extends it and must not
 * be a kotlin.Function (see il.p_2); jl.g_2 turns it back into the real type.
 */
public interface c_2<R> {
}
