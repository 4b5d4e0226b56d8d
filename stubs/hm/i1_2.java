package hm;

import kotlin.reflect.KClass;
import kotlinx.serialization.internal.ReferenceArraySerializer;

/**
 * Stand-in: the obfuscated name hm.i1_2 for kotlinx.serialization.internal.ReferenceArraySerializer
 * (final in the library, so this holds a real one). T is the serialized value type (an array).
 */
public class i1_2<T> extends em.DelegatingSerializer<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public i1_2(KClass<?> elementClass, kotlinx.serialization.KSerializer<?> elementSerializer) {
        super((kotlinx.serialization.KSerializer) new ReferenceArraySerializer(elementClass, unwrap(elementSerializer)));
    }
}
