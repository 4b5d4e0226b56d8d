package hm;

import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Stand-in: the obfuscated name hm.e_2 for kotlinx.serialization.internal.ArrayListSerializer
 * (final in the library, so this holds a real one). T is the serialized value type (a List).
 */
public class e_2<T> extends em.DelegatingSerializer<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public e_2(kotlinx.serialization.KSerializer<?> elementSerializer) {
        super((kotlinx.serialization.KSerializer) new ArrayListSerializer(unwrap(elementSerializer)));
    }
}
