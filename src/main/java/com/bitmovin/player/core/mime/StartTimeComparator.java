/*
 * Orders two entries ascending by their b values, ignoring every other field.
 * SortedTimedEventQueue inserts by this order.
 */
package com.bitmovin.player.core.mime;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class StartTimeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((g3.a_2) first).b, ((g3.a_2) second).b);
    }
}
