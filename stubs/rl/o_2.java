package rl;

/**
 * Stand-in: the obfuscated name rl.o_2 for kotlin.text.StringsKt; hands on to it. B = replace(old,
 * new) case-sensitive, y = equals(other, ignoreCase = true).
 */
public final class o_2 {
    private o_2() {
    }

    public static String B(String value, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(value, oldValue, newValue, false);
    }

    public static boolean y(String value, String other) {
        return kotlin.text.StringsKt.equals(value, other, true);
    }
}
