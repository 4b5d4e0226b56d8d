package reflect;

import kotlin.reflect.KClass;

/** Stand-in: the readable name reflect.Reflection for kotlin.jvm.internal.Reflection; hands on to it (real KClass objects). */
public class Reflection {
    protected Reflection() {
    }

    @SuppressWarnings("unchecked")
    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> jClass) {
        return (KClass<T>) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass);
    }
}
