package androidx.appcompat.app;

/** Stand-in: the R8 outline androidx.appcompat.app.f_2: b/3 = sb.append(flag).append(close).toString(). */
public final class f_2 {
    private f_2() {
    }

    public static String b(StringBuilder builder, boolean value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
