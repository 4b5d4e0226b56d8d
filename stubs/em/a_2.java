package em;

import kotlin.reflect.KClass;
import kotlinx.serialization.ContextualSerializer;

/**
 * Stand-in: the obfuscated name em.a_2 for kotlinx.serialization.ContextualSerializer (final in
 * the library, so this holds a real one and hands every call to it).
 */
public class a_2<T> extends DelegatingSerializer<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public a_2(KClass<?> serializableClass, kotlinx.serialization.KSerializer<?> fallbackSerializer,
            kotlinx.serialization.KSerializer<?>[] typeArgumentsSerializers) {
        super((kotlinx.serialization.KSerializer) new ContextualSerializer(serializableClass,
                fallbackSerializer == null ? null : unwrap(fallbackSerializer),
                unwrapAll(typeArgumentsSerializers == null
                        ? new kotlinx.serialization.KSerializer<?>[0] : typeArgumentsSerializers)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public a_2(KClass<?> serializableClass) {
        super((kotlinx.serialization.KSerializer) new ContextualSerializer(serializableClass));
    }
}
