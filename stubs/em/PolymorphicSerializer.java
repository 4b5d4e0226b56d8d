package em;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;

/**
 * Stand-in: em.PolymorphicSerializer, a readable name for kotlinx.serialization.PolymorphicSerializer
 * (final in the library, so this holds a real one; encoders get the real one back, so Json still
 * writes its class discriminator).
 */
public class PolymorphicSerializer<T> extends DelegatingSerializer<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PolymorphicSerializer(KClass<?> baseClass, Annotation[] classAnnotations) {
        super((kotlinx.serialization.KSerializer) new kotlinx.serialization.PolymorphicSerializer(baseClass,
                classAnnotations == null ? new Annotation[0] : classAnnotations));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PolymorphicSerializer(KClass<?> baseClass) {
        super((kotlinx.serialization.KSerializer) new kotlinx.serialization.PolymorphicSerializer(baseClass));
    }
}
