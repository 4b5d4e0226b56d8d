package hashing;

/**
 * Stand-in: the readable name hashing.HashCodes for the R8 outline i.a_2.a (data-class hashCode step):
 * (acc + (value == null ? 0 : value.hashCode())) * multiplier.
 */
public class HashCodes {
    protected HashCodes() {
    }

    public static int combine(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int add(Object value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }
}
