package em;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in: the obfuscated name em.l_2 for the annotation kotlinx.serialization.Serializable
 * (annotations cannot extend one another, so this is a copy with the same member).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface l_2 {
    // raw bound, so that Java classes implementing the raw interface fit
    Class<? extends kotlinx.serialization.KSerializer> with() default kotlinx.serialization.KSerializer.class;
}
