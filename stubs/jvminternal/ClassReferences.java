package jvminternal;

import kotlin.reflect.KClass;

/**
 * Stand-in: the readable name jvminternal.ClassReferences for kotlin.jvm.internal.Reflection (getOrCreateKotlinClass);
 * returns the real KClass, see reflect.Reflection.
 */
public class ClassReferences extends reflect.Reflection {
    protected ClassReferences() {
    }
}
