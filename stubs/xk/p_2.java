package xk;

/**
 * Stand-in: the obfuscated name xk.p_2 for kotlin.Unit. The real class is final, so this is a
 * holder: field a is the real Unit.INSTANCE. As a type it only appears as a type argument.
 */
public class p_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    protected p_2() {
    }
}
