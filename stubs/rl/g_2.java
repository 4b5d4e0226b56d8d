package rl;

import java.io.Serializable;

/**
 * Stand-in: the obfuscated name rl.g_2 for kotlin.text.Regex. The real class is final, so this
 * wraps a real Regex and hands on to it; find gives rl.c_2 matches.
 */
public final class g_2 implements Serializable {
    private final kotlin.text.Regex regex;

    public g_2(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    /** The real Regex. */
    public kotlin.text.Regex getRegex() {
        return regex;
    }

    /** Regex.find(input, startIndex) */
    public c_2 find(CharSequence input, int startIndex) {
        return c_2.of(regex.find(input, startIndex));
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
