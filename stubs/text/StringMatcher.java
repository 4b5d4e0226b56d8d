package text;

/** Stand-in: the readable name text.StringMatcher for kotlin.text.StringsKt (startsWith, endsWith); see text.Strings. */
public class StringMatcher extends Strings {
    protected StringMatcher() {
    }
}
