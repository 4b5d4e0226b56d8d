package android.support.v4.media;

/** Stand-in: the R8 outline android.support.v4.media.c_2: b/3 = concatenation of the three strings. */
public final class c_2 {
    private c_2() {
    }

    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
