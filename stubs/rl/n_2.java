package rl;

/** Stand-in: the obfuscated name rl.n_2 for kotlin.text.StringsKt (w = toLongOrNull); hands on to it. */
public final class n_2 {
    private n_2() {
    }

    public static Long w(String value) {
        return kotlin.text.StringsKt.toLongOrNull(value);
    }
}
