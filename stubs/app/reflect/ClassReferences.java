package app.reflect;

import kotlin.reflect.KClass;

/**
 * Stand-in: the readable name app.reflect.ClassReferences for kotlin.jvm.internal.Reflection (getOrCreateKotlinClass);
 * returns the real KClass, see reflect.Reflection.
 */
public class ClassReferences extends reflect.Reflection {
    protected ClassReferences() {
    }

    public static <T> KClass<T> of(Class<T> jClass) {
        return getOrCreateKotlinClass(jClass);
    }
}
