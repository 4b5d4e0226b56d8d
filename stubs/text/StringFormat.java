package text;

/** Stand-in: the readable name text.StringFormat, an R8 outline of string concatenation (no library class). */
public class StringFormat {
    protected StringFormat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
