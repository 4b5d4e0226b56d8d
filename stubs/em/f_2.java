package em;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.PolymorphicSerializer;

/**
 * Stand-in: the obfuscated name em.f_2 for kotlinx.serialization.PolymorphicSerializer (final in
 * the library, so this holds a real one; encoders get the real one back, so Json still writes its
 * class discriminator).
 */
public class f_2<T> extends DelegatingSerializer<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public f_2(KClass<?> baseClass, Annotation[] classAnnotations) {
        super((kotlinx.serialization.KSerializer) new PolymorphicSerializer(baseClass,
                classAnnotations == null ? new Annotation[0] : classAnnotations));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public f_2(KClass<?> baseClass) {
        super((kotlinx.serialization.KSerializer) new PolymorphicSerializer(baseClass));
    }
}
