package em;

import kotlin.reflect.KClass;

/**
 * Stand-in: em.ContextualSerializer, a readable name for kotlinx.serialization.ContextualSerializer
 * (final in the library, so this holds a real one and hands every call to it).
 */
public class ContextualSerializer<T> extends DelegatingSerializer<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContextualSerializer(KClass<?> serializableClass, kotlinx.serialization.KSerializer<?> fallbackSerializer,
            kotlinx.serialization.KSerializer<?>[] typeArgumentsSerializers) {
        super((kotlinx.serialization.KSerializer) new kotlinx.serialization.ContextualSerializer(serializableClass,
                fallbackSerializer == null ? null : unwrap(fallbackSerializer),
                unwrapAll(typeArgumentsSerializers == null
                        ? new kotlinx.serialization.KSerializer<?>[0] : typeArgumentsSerializers)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContextualSerializer(KClass<?> serializableClass) {
        super((kotlinx.serialization.KSerializer) new kotlinx.serialization.ContextualSerializer(serializableClass));
    }
}
