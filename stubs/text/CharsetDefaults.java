package text;

import java.nio.charset.Charset;

/** Stand-in: the readable name text.CharsetDefaults for kotlin.text.Charsets (DEFAULT = UTF_8, the default of readBytes().toString/decode). */
public class CharsetDefaults {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    protected CharsetDefaults() {
    }
}
