package em;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;

/** Stand-in: em.PolymorphicSerializer, the readable name of em.f_2 (kotlinx PolymorphicSerializer). */
public class PolymorphicSerializer<T> extends f_2<T> {

    public PolymorphicSerializer(KClass<?> baseClass, Annotation[] classAnnotations) {
        super(baseClass, classAnnotations);
    }

    public PolymorphicSerializer(KClass<?> baseClass) {
        super(baseClass);
    }
}
