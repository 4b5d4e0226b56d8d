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
        builder.contextual(real(kClass), em.DelegatingSerializer.unwrap(serializer));
    }

    /**
     * The library's own KClass for the same class: the module keys its maps by KClass, and the
     * library looks them up with its own class references, whose equals accepts only its own kind
     * (a jl.e_2 from jl.c0_2.a would never be found).
     */
    public static <T> KClass<T> real(KClass<T> kClass) {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass));
    }

    /** build(). */
    public final SerializersModule a() {
        return builder.build();
    }
}
