/*
 * Picks the entries whose b lies between fromPosition and toPosition, both inclusive. The input
 * list must be sorted ascending by b, as in SortedTimedEventQueue.seekTo.
 */
package com.bitmovin.player.core.mime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TimedEventFilterKt {
    public static final List filterEventsInRange(List list, long fromPosition, long toPosition) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        boolean reachedStart = false;
        // Skips events starting before the range start
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            // Once one entry reaches fromPosition, every later entry is kept unchecked, which
            // relies on the sorted order.
            if (reachedStart || !(((g3.a_2) next).b < fromPosition)) {
                arrayList.add(next);
                reachedStart = true;
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator rangeIterator = arrayList.iterator();
        // Keeps events until one starts after the range end
        while (true) {
            if (!rangeIterator.hasNext()) {
                break;
            }
            Object next2 = rangeIterator.next();
            // Stops at the first b beyond toPosition. For example, b values 100, 250, 400 and 900
            // with the range 200 to 400 give 250 and 400.
            if (!(((g3.a_2) next2).b <= toPosition)) {
                break;
            }
            arrayList2.add(next2);
        }
        return arrayList2;
    }
}
