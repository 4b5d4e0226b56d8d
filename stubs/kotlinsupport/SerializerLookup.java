package kotlinsupport;

import java.util.Collections;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in: kotlinsupport.SerializerLookup, a readable name for kotlinx.serialization.SerializersKt
 * (serializerFor = serializer(module, type), or for a class without type arguments
 * serializer(module, kClass, [], false)).
 */
public final class SerializerLookup {
    private SerializerLookup() {
    }

    public static KSerializer<Object> serializerFor(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }

    public static KSerializer<Object> serializerFor(SerializersModule module, KClass<?> kClass) {
        return SerializersKt.serializer(module, kClass, Collections.<KSerializer<?>>emptyList(), false);
    }
}
