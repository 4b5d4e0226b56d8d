package androidx.constraintlayout.core.motion;

/**
 * Stand-in: the R8 outline androidx.constraintlayout.core.motion.a_2: c/3 = sb.append(value)
 * .append(close).toString() (twin formatting.ToStringHelper.finish); b/3 = prefix + number, the first
 * int being the builder's capacity hint (guess).
 */
public final class a_2 {
    private a_2() {
    }

    public static String c(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String b(int capacity, String prefix, int value) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }
}
