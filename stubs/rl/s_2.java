package rl;

/** Stand-in: the obfuscated name rl.s_2 for kotlin.text.StringsKt (F = startsWith(prefix, ignoreCase); T = removeSurrounding("\""), guess from its one caller,
 * which unwraps the quoted CODECS value of an image stream tag); hands on to it. */
public final class s_2 {
    private s_2() {
    }

    public static boolean F(String value, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(value, prefix, ignoreCase);
    }

    public static String T(String value) {
        return kotlin.text.StringsKt.removeSurrounding(value, "\"");
    }
}
