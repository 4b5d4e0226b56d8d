/*
 * Orders ad items by the break time each one resolves through AdItemHandler.resolveBreakTime for
 * the stored time value, and puts null items first.
 */
package ads.ima.callbacks;

import com.bitmovin.player.core.ads.AdItemHandler;

import java.util.Comparator;

public final class AdItemDurationComparator implements Comparator {

    public double time;

    public AdItemDurationComparator(double time) {
        this.time = time;
    }

    @Override
    public final int compare(Object firstObject, Object secondObject) {
        AdItemHandler first = (AdItemHandler) firstObject;
        AdItemHandler second = (AdItemHandler) secondObject;

        if (first == null && second == null) {
            return 0;
        }
        // A null item sorts before any non-null item, and two nulls compare as equal.
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        // Both items resolve against the same time field, so break times of 10.0 and 30.0 give a
        // negative result and the first item sorts earlier.
        double duration1 = first.resolveBreakTime(time);
        double duration2 = second.resolveBreakTime(time);
        // The break times are compared exactly, so ordering stays consistent and transitive.
        return Double.compare(duration1, duration2);
    }
}
