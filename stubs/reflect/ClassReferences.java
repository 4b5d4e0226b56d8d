package reflect;

import kotlin.reflect.KClass;

/**
 * Stand-in: the readable name reflect.ClassReferences for kotlin.jvm.internal.Reflection (getOrCreateKotlinClass);
 * returns the real KClass, see reflect.Reflection.
 */
public class ClassReferences extends reflect.Reflection {
    protected ClassReferences() {
    }

    public static <T> KClass<T> forClass(Class<T> jClass) {
        return getOrCreateKotlinClass(jClass);
    }
}
