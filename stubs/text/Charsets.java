package text;

import java.nio.charset.Charset;

/** Stand-in: the readable name text.Charsets for kotlin.text.Charsets; UTF_8 is the real field. */
public class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    protected Charsets() {
    }
}
