package hm;

import kotlinx.serialization.internal.EnumSerializer;

/**
 * Stand-in: the obfuscated name hm.x_2 for kotlinx.serialization.internal.EnumSerializer (final in
 * the library, so this holds a real one). T is the serialized value type (the enum).
 */
public class x_2<T> extends em.DelegatingSerializer<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public x_2(String serialName, Enum<?>[] values) {
        super((kotlinx.serialization.KSerializer) new EnumSerializer(serialName, values));
    }
}
