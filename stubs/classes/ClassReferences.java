package classes;

import reflection.ClassReference;

/**
 * Stand-in: the readable name classes.ClassReferences for kotlin.jvm.internal.Reflection. Callers keep
 * the result as a types.TypeReference and read it as a classes.NamedClass, so this returns a
 * reflection.ClassReference (a KClass that hands on to, and compares equal to, the real one).
 */
public class ClassReferences {
    protected ClassReferences() {
    }

    public static <T> ClassReference<T> of(Class<T> jClass) {
        return new ClassReference<>(jClass);
    }
}
