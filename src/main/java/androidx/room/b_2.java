/*
 * Appends four strings to a builder in argument order, and maps a mode number to a label.
 */
package androidx.room;

public final class b_2 {
    public static void b(StringBuilder builder, String tag, String protocol, String host, String path) {
        builder.append(tag);
        builder.append(protocol);
        builder.append(host);
        builder.append(path);
    }

    public static String a(int mode) {
        if (mode == 1) {
            return "BASE";
        }
        if (mode == 2) {
            return "REALTIME";
        }
        // Any mode other than 1 or 2 throws NullPointerException here.
        throw null;
    }
}
