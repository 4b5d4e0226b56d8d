package hm;

import kotlinx.serialization.KSerializer;

/**
 * Stand-in: hm.GeneratedSerializer, the readable name of hm.b0_2
 * (kotlinx.serialization.internal.GeneratedSerializer), for implementers that write the real names
 * with the gm types. Some of them declare typeParametersSerializers as void, which no subtype of
 * the library interface can allow, so this is an em.KSerializer with the same members;
 * hm.PluginGeneratedSerialDescriptor hands it to the library as a real GeneratedSerializer.
 */
public interface GeneratedSerializer<T> extends em.KSerializer<T> {

    KSerializer<?>[] childSerializers();

    /** The callers' void form of typeParametersSerializers (no type parameters: nothing to do). */
    default void typeParametersSerializers() {
    }

    /** The same, under the obfuscated letter. */
    default void d() {
    }
}
