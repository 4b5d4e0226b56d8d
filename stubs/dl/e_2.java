package dl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in: the obfuscated name dl.e_2 for kotlin.coroutines.jvm.internal.DebugMetadata (c class
 * name, f file, l line numbers, m method, ...). Annotations cannot extend one another, so this is
 * an annotation of its own with the same elements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
    int v() default 1;

    String f() default "";

    int[] l() default {};

    String[] n() default {};

    String[] s() default {};

    int[] i() default {};

    String m() default "";

    String c() default "";
}
