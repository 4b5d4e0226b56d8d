package ads;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/** Stand-in: the obfuscated name ads.d0_2 for kotlinx.serialization.SerializersKt (b = serializer(module, type)). */
public class d0_2 {
    protected d0_2() {
    }

    /** serializer(module, type). */
    public static KSerializer<Object> b(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }
}
