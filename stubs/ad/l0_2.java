package ad;

/** Stand-in: the obfuscated name ad.l0_2 for kotlin.comparisons.ComparisonsKt (g = compareValues); hands on to it. */
public final class l0_2 {
    private l0_2() {
    }

    public static <T extends Comparable<?>> int g(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
