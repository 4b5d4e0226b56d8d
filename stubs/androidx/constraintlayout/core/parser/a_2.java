package androidx.constraintlayout.core.parser;

/** Stand-in: the R8 outline androidx.constraintlayout.core.parser.a_2: a/5 = concatenation of the five strings. */
public final class a_2 {
    private a_2() {
    }

    public static String a(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
