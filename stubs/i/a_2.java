package i;

/** Stand-in: the R8 outline i.a_2: a/3 = (acc + (value == null ? 0 : value.hashCode())) * multiplier (twin hashing.HashCodes.combine). */
public final class a_2 {
    private a_2() {
    }

    public static int a(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
