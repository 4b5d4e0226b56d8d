package strings;

/** Stand-in: the readable name strings.StringBuilders for the R8 outline sb.append(value).append(close).toString(); see formatting.ToStringHelper. */
public class StringBuilders extends formatting.ToStringHelper {
    protected StringBuilders() {
    }

    public static String appendClosing(StringBuilder builder, Object value, char close) {
        return finish(builder, value, close);
    }
}
