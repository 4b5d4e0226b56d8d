package em;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Stand-in: the obfuscated name em.k_2 for kotlinx.serialization.SealedClassSerializer (final in
 * the library, so this holds a real one). The caller gives no serial name; the library needs one,
 * and the plugin default is the base class's qualified name, which is used here (guess).
 */
public class k_2<T> extends DelegatingSerializer<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public k_2(KClass<?> baseClass, KClass<?>[] subclasses, kotlinx.serialization.KSerializer<?>[] subclassSerializers,
            Annotation[] classAnnotations) {
        super((kotlinx.serialization.KSerializer) new SealedClassSerializer(baseClass.getQualifiedName(), baseClass,
                subclasses, unwrapAll(subclassSerializers),
                classAnnotations == null ? new Annotation[0] : classAnnotations));
    }
}
