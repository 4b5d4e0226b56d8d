package jvm;

import reflection.ClassReference;

/**
 * Stand-in: the readable name jvm.ClassReferences for kotlin.jvm.internal.Reflection. Callers keep the
 * result as a reflection.TypeReference, so this returns a reflection.ClassReference (a KClass that
 * hands on to, and compares equal to, the real one).
 */
public class ClassReferences {
    protected ClassReferences() {
    }

    public static <T> ClassReference<T> getOrCreateKotlinClass(Class<T> jClass) {
        return new ClassReference<>(jClass);
    }
}
