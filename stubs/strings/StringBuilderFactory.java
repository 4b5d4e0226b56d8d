package strings;

/** Stand-in: the readable name strings.StringBuilderFactory for the R8 outline b.a_2.a (new StringBuilder(s)); see text.StringBuilderFactory. */
public class StringBuilderFactory extends text.StringBuilderFactory {
    protected StringBuilderFactory() {
    }
}
