package util;

/** Stand-in: the readable name util.StringFormat, an R8 outline of string concatenation (no library class, guess). */
public class StringFormat {
    protected StringFormat() {
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }
}
