/*
 * Keeps entries sorted by their b value and calls the listener with each entry's b and a as the
 * position moves. advanceTo fires entries whose window (b, c] the new position has just entered.
 * seekTo fires, on a forward jump, the entries whose b lies between the old and new position.
 * lastPosition is the shared state, and every position call updates it, even while disabled. Every
 * method except setListener holds the instance lock.
 */
package com.bitmovin.player.core.mime;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class SortedTimedEventQueue<T> implements MutableTimedEventQueue<T> {
    public boolean disabled;
    public final ArrayList events = new ArrayList<>();
    public il.p_2<? super Long, ? super T, Unit> listener;
    /**
     * A value of -1 means no position yet. reset restores -1 without removing entries, while clear
     * removes entries without touching the position.
     */
    public long lastPosition = -1L;

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final synchronized void advanceTo(long position) {
        if (!this.disabled) {
            // Events whose range (start, end] contains the new position but not the previous one
            ArrayList eventsInRange = new ArrayList<>();
            for (Object event : this.events) {
                g3.a_2 timedEvent = (g3.a_2) event;
                long rangeStart = timedEvent.b + 1L;
                long rangeEnd = timedEvent.c;
                boolean enteredRange = false;
                // Take b 1000 and c 5000. A move from 900 to 1200 fires; a later move to 1500 does
                // not, because 1200 was already inside. A move to exactly 1000 does not fire,
                // because the window excludes b. An entry whose c is not above b never fires here.
                if (position <= rangeEnd && rangeStart <= position) {
                    long previousPosition = this.lastPosition;
                    if (!(previousPosition <= rangeEnd && rangeStart <= previousPosition)) {
                        enteredRange = true;
                    }
                }
                if (enteredRange) {
                    eventsInRange.add(event);
                }
            }
            Iterator iterator = yk.p_2.c0(eventsInRange).iterator();
            while (iterator.hasNext()) {
                g3.a_2 timedEvent = (g3.a_2) iterator.next();
                il.p_2 listener = this.listener;
                // With no listener the entries are skipped, yet lastPosition still moves, so they
                // will not fire later for the same move.
                if (listener != null) {
                    listener.invoke(timedEvent.b, timedEvent.a);
                }
            }
        }
        // This runs even when disabled, so after enable only windows entered from then on fire.
        this.lastPosition = position;
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final synchronized void seekTo(long position) {
        if (!this.disabled) {
            long previousPosition = this.lastPosition;
            // Backward seeks, the first seek after reset and a disabled queue only record the
            // position. Going from 2000 to 10000 with b values 1500, 3000 and 12000 fires only
            // 3000, whatever its c is. A b equal to either end also fires.
            if (previousPosition != -1 && previousPosition <= position) {
                if (this.events.isEmpty()) {
                    this.lastPosition = position;
                    return;
                }
                Iterator iterator = yk.p_2.c0(TimedEventFilterKt.filterEventsInRange(this.events, this.lastPosition, position)).iterator();
                while (iterator.hasNext()) {
                    g3.a_2 timedEvent = (g3.a_2) iterator.next();
                    il.p_2 listener = this.listener;
                    if (listener != null) {
                        listener.invoke(timedEvent.b, timedEvent.a);
                    }
                }
                this.lastPosition = position;
                return;
            }
        }
        this.lastPosition = position;
    }

    @Override // com.bitmovin.player.core.mime.MutableTimedEventQueue
    public final synchronized void addEvent(T event, long startTime, long endTime) {
        ArrayList arrayList = this.events;
        g3.a_2 timedEvent = new g3.a_2<>(event, startTime, endTime);
        StartTimeComparator startTimeComparator = new StartTimeComparator<>();
        int low = 0;
        int size = arrayList.size();
        a.b_2.r(arrayList.size(), 0, size);
        int high = size - 1;
        int index;
        // Binary search for the insertion point by start time
        while (true) {
            if (low > high) {
                low++;
                index = -low;
                break;
            }
            // The unsigned shift halves the sum without int overflow.
            index = (low + high) >>> 1;
            int compare = startTimeComparator.compare(arrayList.get(index), timedEvent);
            // Equal starts count as smaller, so a new event goes after those with the same start
            // and events at one time fire in the order they were added.
            if (compare <= 0) {
                low = index + 1;
                continue;
            }
            if (compare <= 0) {
                break;
            }
            high = index - 1;
        }
        if (index >= 0) {
            arrayList.add(index, timedEvent);
        } else {
            // The search ends with index -(low + 1), and this turns it into low, the first slot
            // whose b is larger. With b values 100, 200, 200, 300, a new 200 lands at slot 3.
            index++;
            arrayList.add(-index, timedEvent);
        }
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final synchronized void reset() {
        this.lastPosition = -1L;
    }

    @Override // com.bitmovin.player.core.mime.MutableTimedEventQueue
    public final synchronized void clear() {
        this.events.clear();
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final synchronized void disable() {
        this.disabled = true;
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final void setListener(il.p_2<? super Long, ? super T, Unit> listener) {
        this.listener = listener;
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final synchronized void enable() {
        this.disabled = false;
    }
}
