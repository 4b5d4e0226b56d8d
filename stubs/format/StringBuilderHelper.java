package format;

/** Stand-in: the readable name format.StringBuilderHelper for the R8 outline sb.append(value).append(close).toString(); see formatting.ToStringHelper. */
public class StringBuilderHelper extends formatting.ToStringHelper {
    protected StringBuilderHelper() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return finish(builder, value, close);
    }
}
