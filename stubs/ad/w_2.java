package ad;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Stand-in: the obfuscated name ad.w_2, an R8-merged holder of kotlin.collections.MapsKt and
 * kotlin.ranges.RangesKt functions (v mapCapacity, J until, H step); hands on to them.
 */
public final class w_2 {
    private w_2() {
    }

    public static int v(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static IntRange J(int start, int endExclusive) {
        return kotlin.ranges.RangesKt.until(start, endExclusive);
    }

    /** step; the result iterates with an ol.g_2 */
    public static ol.g_2.Progression H(IntProgression progression, int step) {
        IntProgression stepped = kotlin.ranges.RangesKt.step(progression, step);
        return new ol.g_2.Progression(stepped.getFirst(), stepped.getLast(), stepped.getStep());
    }
}
