package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in: serialization.Serializable, a readable name in another package for the annotation
 * kotlinx.serialization.Serializable (a copy with the same member).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable {
    // raw bound, so that Java classes implementing the raw interface fit
    Class<? extends kotlinx.serialization.KSerializer> with() default kotlinx.serialization.KSerializer.class;
}
