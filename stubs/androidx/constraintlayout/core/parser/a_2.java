package androidx.constraintlayout.core.parser;

/** Stand-in: the R8 outline androidx.constraintlayout.core.parser.a_2: a/5 = a StringBuilder holding the five strings. */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
