package extractors;

/** Stand-in: the media engine's DefaultExtractorsFactory flag defaults that its factory lambdas read (0 = none). */
public final class ExtractorDefaults {
    public static final int FLAGS = 0;

    private ExtractorDefaults() {
    }
}
