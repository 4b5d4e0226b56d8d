package builders;

/** Stand-in: the readable name builders.StringBuilderFactory for the R8 outline b.a_2.a (new StringBuilder(s)); see text.StringBuilderFactory. */
public class StringBuilderFactory extends text.StringBuilderFactory {
    protected StringBuilderFactory() {
    }
}
