package jl;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Stand-in: the obfuscated name jl.c0_2 for kotlin.jvm.internal.Reflection; hands on to it.
 * a(Class) gives the class as a pl.c_2 (a KClass), see jl.e_2.
 */
public class c0_2 {
    /** The reflection factory (Reflection.factory); read only for its null check. */
    public static final ReflectionFactory a = new ReflectionFactory();

    protected c0_2() {
    }

    /**
     * getOrCreateKotlinClass. Raw like the real method as seen from Java, so callers may bind it to
     * any pl.c_2 type argument.
     */
    @SuppressWarnings("rawtypes")
    public static pl.c_2 a(Class jClass) {
        return new e_2<>(jClass);
    }
}
