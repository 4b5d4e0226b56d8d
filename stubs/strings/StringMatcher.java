package strings;

/** Stand-in: the readable name strings.StringMatcher for kotlin.text.StringsKt; matches = equals(other, ignoreCase = false) (guess). */
public class StringMatcher extends text.Strings {
    protected StringMatcher() {
    }

    public static boolean matches(String text, String other) {
        return kotlin.text.StringsKt.equals(text, other, false);
    }
}
