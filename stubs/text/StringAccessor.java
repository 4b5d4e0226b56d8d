package text;

/** Stand-in: the readable name text.StringAccessor for kotlin.text.StringsKt (take); see text.Strings. */
public class StringAccessor extends Strings {
    protected StringAccessor() {
    }
}
