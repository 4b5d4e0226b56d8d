package text;

/** Stand-in: the readable name text.StringsJvm for kotlin.text.StringsKt (startsWith/3, isBlank); see text.Strings. */
public class StringsJvm extends Strings {
    protected StringsJvm() {
    }
}
