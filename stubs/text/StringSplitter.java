package text;

/** Stand-in: the readable name text.StringSplitter for kotlin.text.StringsKt (split/4); see text.Strings. */
public class StringSplitter extends Strings {
    protected StringSplitter() {
    }
}
