package strings;

/** Stand-in: the readable name strings.StringFinisher for the R8 outline sb.append(value).append(close).toString(); see formatting.ToStringHelper. */
public class StringFinisher extends formatting.ToStringHelper {
    protected StringFinisher() {
    }
}
