package rl;

/** Stand-in: the obfuscated name rl.s_2 for kotlin.text.StringsKt (F = startsWith(prefix, ignoreCase)); hands on to it. */
public final class s_2 {
    private s_2() {
    }

    public static boolean F(String value, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(value, prefix, ignoreCase);
    }
}
