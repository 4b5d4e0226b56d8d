package codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in: a media library's charset constants (Vorbis comments are UTF-8). */
public final class Charsets {
    public static final Charset TEXT = StandardCharsets.UTF_8;

    private Charsets() {}
}
