package formatting;

/** Stand-in: the readable name formatting.ListFormatter for the R8 outline sb.append(value).append(close).toString(); see formatting.ToStringHelper. */
public class ListFormatter extends formatting.ToStringHelper {
    protected ListFormatter() {
    }

    public static String appendListAndClose(StringBuilder builder, Object value, char close) {
        return finish(builder, value, close);
    }
}
