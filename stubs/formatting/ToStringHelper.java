package formatting;

/**
 * Stand-in: the readable name formatting.ToStringHelper for the R8 outline
 * androidx.constraintlayout.core.motion.a_2.c: sb.append(value).append(close).toString().
 */
public class ToStringHelper {
    protected ToStringHelper() {
    }

    public static String finish(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
