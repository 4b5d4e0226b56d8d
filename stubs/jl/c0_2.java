package jl;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Stand-in: the obfuscated name jl.c0_2 for kotlin.jvm.internal.Reflection; hands on to it.
 * a(Class) gives the class as a pl.c_2 (a KClass), see jl.e_2; b/c/d give real KTypes.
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

    /** nullableTypeOf */
    public static KType b(Class<?> jClass) {
        return kotlin.jvm.internal.Reflection.nullableTypeOf(jClass);
    }

    /** typeOf */
    public static KType c(Class<?> jClass) {
        return kotlin.jvm.internal.Reflection.typeOf(jClass);
    }

    /** typeOf with one type argument */
    public static KType d(Class<?> jClass, KTypeProjection argument) {
        return kotlin.jvm.internal.Reflection.typeOf(jClass, argument);
    }
}
