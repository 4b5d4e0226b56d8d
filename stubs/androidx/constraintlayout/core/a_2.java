package androidx.constraintlayout.core;

/** Stand-in: the R8 outline androidx.constraintlayout.core.a_2: b/3 = prefix + number + suffix. */
public final class a_2 {
    private a_2() {
    }

    public static String b(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
