package jl;

/** Stand-in: jl.Reflection for kotlin.jvm.internal.Reflection; the same class as jl.c0_2. */
public class Reflection extends c0_2 {
    protected Reflection() {
    }

    @SuppressWarnings("rawtypes")
    public static pl.c_2 getOrCreateKotlinClass(Class jClass) {
        return a(jClass);
    }
}
