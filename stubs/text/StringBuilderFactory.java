package text;

/**
 * Stand-in: the readable name text.StringBuilderFactory for the R8 outline b.a_2.a (new
 * StringBuilder(s)); the other StringBuilderFactory/StringBuilders names are subclasses.
 */
public class StringBuilderFactory {
    protected StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
