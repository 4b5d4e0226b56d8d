package text;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Stand-in: the readable name text.Strings for kotlin.text.StringsKt; static call-throughs to the
 * real class. The 3/4-argument forms are the `$default` shapes: the last int is the defaults mask
 * (6 = ignoreCase false, limit/startIndex default). text.StringsJvm, text.StringMatcher,
 * text.StringSplitter, text.StringAccessor and strings.StringMatcher are subclasses.
 */
public class Strings {
    protected Strings() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split$default(text, delimiters, ignoreCase = false, limit, mask). */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** lastIndexOf$default(text, string, startIndex = lastIndex, ignoreCase = false). */
    public static int lastIndexOf(CharSequence text, String string, int mask) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }

    /** Drops one pair of surrounding double quotes (removeSurrounding("\""), guess). */
    public static String unquote(String value) {
        return StringsKt.removeSurrounding(value, "\"");
    }

    /** substringAfter(delimiter, missingDelimiterValue = text). */
    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }
}
