package builders;

/** Stand-in: the readable name builders.StringBuilders for the R8 outline b.a_2.a (new StringBuilder(s)); see text.StringBuilderFactory. */
public class StringBuilders extends text.StringBuilderFactory {
    protected StringBuilders() {
    }
}
