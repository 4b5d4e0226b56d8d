package ads;

import android.content.Context;
import android.util.TypedValue;

import kotlin.ranges.IntRange;

/**
 * Stand-in: ads.Dimens, a dp-to-pixel helper merged with kotlin.ranges.RangesKt functions; the
 * ranges part hands on to RangesKt.
 */
public final class Dimens {
    private Dimens() {
    }

    /** dp to whole pixels with the display density of the context. */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** RangesKt.coerceIn(Int, range) */
    public static int coerceIn(int value, IntRange range) {
        return kotlin.ranges.RangesKt.coerceIn(value, range);
    }

    /** RangesKt.coerceAtMost(Double) */
    public static double coerceAtMost(double value, double maximumValue) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximumValue);
    }

    /** RangesKt.coerceIn(Long, min, max) */
    public static long clamp(long value, long minimumValue, long maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /**
     * RangesKt.until(Int, Int): from up to to - 1, as the range type its caller uses
     * (ranges.IntRange2); empty when to is Int.MIN_VALUE.
     */
    public static ranges.IntRange2 until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return new ranges.IntRange2(1, 0);
        }
        return new ranges.IntRange2(from, to - 1);
    }

    /**
     * Percentages capped at the given maximum (ad offsets of "150%" count as 100): read as
     * RangesKt.coerceAtMost(Double) (guess from its one caller).
     */
    public static double roundTo(double value, double maximumValue) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximumValue);
    }
}
