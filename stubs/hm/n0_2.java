package hm;

import kotlinx.serialization.internal.LinkedHashMapSerializer;

/**
 * Stand-in: the obfuscated name hm.n0_2 for kotlinx.serialization.internal.LinkedHashMapSerializer
 * (final in the library, so this holds a real one). T is the serialized value type (a Map).
 */
public class n0_2<T> extends em.DelegatingSerializer<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public n0_2(kotlinx.serialization.KSerializer<?> keySerializer, kotlinx.serialization.KSerializer<?> valueSerializer) {
        super((kotlinx.serialization.KSerializer) new LinkedHashMapSerializer(unwrap(keySerializer), unwrap(valueSerializer)));
    }
}
