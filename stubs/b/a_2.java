package b;

/** Stand-in: the R8 outline b.a_2 (a/1 = new StringBuilder(s)); twin of text.StringBuilderFactory.create. */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
