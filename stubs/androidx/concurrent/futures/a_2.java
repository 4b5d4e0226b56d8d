package androidx.concurrent.futures;

/** Stand-in: the R8 outline androidx.concurrent.futures.a_2: b/3 = sb.append(first).append(second).toString(). */
public final class a_2 {
    private a_2() {
    }

    public static String b(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
