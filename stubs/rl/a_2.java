package rl;

import java.nio.charset.Charset;

/** Stand-in: the obfuscated name rl.a_2 for kotlin.text.Charsets (b = UTF_8); hands on to it. */
public final class a_2 {
    public static final Charset b = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
