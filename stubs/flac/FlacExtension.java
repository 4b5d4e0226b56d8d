package flac;

/** Stand-in: the media engine's FLAC extension holder; flags are the extractor flags its factory passes (0 = none). */
public final class FlacExtension {
    public static int flags;

    private FlacExtension() {
    }
}
