package em;

import kotlin.reflect.KClass;

/** Stand-in: em.ContextualSerializer, the readable name of em.a_2 (kotlinx ContextualSerializer). */
public class ContextualSerializer<T> extends a_2<T> {

    public ContextualSerializer(KClass<?> serializableClass, kotlinx.serialization.KSerializer<?> fallbackSerializer,
            kotlinx.serialization.KSerializer<?>[] typeArgumentsSerializers) {
        super(serializableClass, fallbackSerializer, typeArgumentsSerializers);
    }

    public ContextualSerializer(KClass<?> serializableClass) {
        super(serializableClass);
    }
}
