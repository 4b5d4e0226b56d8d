package km;

import kotlin.reflect.KClass;
import kotlinx.serialization.modules.PolymorphicModuleBuilder;

/**
 * Stand-in: the obfuscated name km.b_2 for kotlinx.serialization.modules.PolymorphicModuleBuilder
 * (b = subclass, a = buildTo). The callers give only the base class; the library's base serializer
 * argument is optional (null), as in polymorphic(baseClass) { }. Holds a real builder.
 */
public class b_2<Base> {

    private final PolymorphicModuleBuilder<Base> builder;

    public b_2(KClass<Base> baseClass) {
        this.builder = new PolymorphicModuleBuilder<>(e_2.real(baseClass), null);
    }

    /** subclass(subclass, serializer). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void b(KClass subclass, kotlinx.serialization.KSerializer serializer) {
        builder.subclass(e_2.real(subclass), em.DelegatingSerializer.unwrap(serializer));
    }

    /** buildTo(module builder). */
    public final void a(e_2 moduleBuilder) {
        builder.buildTo(moduleBuilder.getBuilder());
    }
}
