package chars;

/** Stand-in: the readable name chars.CharUtils for kotlin.text.CharsKt; hands on to it. */
public class CharUtils {
    protected CharUtils() {
    }

    public static boolean isWhitespace(char ch) {
        return kotlin.text.CharsKt.isWhitespace(ch);
    }
}
