package km;

import kotlin.reflect.KClass;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;

/**
 * Stand-in: the obfuscated name km.e_2 for kotlinx.serialization.modules.SerializersModuleBuilder
 * (b = contextual, a = build). The library class is final, so this holds a real one.
 */
public class e_2 {

    private final SerializersModuleBuilder builder;

    public e_2() {
        this.builder = new SerializersModuleBuilder();
    }

    /** The real builder. */
    public final SerializersModuleBuilder getBuilder() {
        return builder;
    }

    /** contextual(kClass, serializer). */
    public final <T> void b(KClass<T> kClass, kotlinx.serialization.KSerializer<T> serializer) {
        builder.contextual(kClass, em.DelegatingSerializer.unwrap(serializer));
    }

    /** build(). */
    public final SerializersModule a() {
        return builder.build();
    }
}
