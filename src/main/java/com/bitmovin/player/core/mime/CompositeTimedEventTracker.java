/*
 * Forwards every TimedEventTracker call to a list of child trackers, so several trackers can be
 * driven as one. Each method walks the list in order and passes the same argument on. An exception
 * from one child stops the calls to the children after it. setListener also keeps the listener in
 * a field before giving that same instance to every child, so all children report to one callback.
 */
package com.bitmovin.player.core.mime;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class CompositeTimedEventTracker<T> implements TimedEventTracker<T> {
    public il.p_2<? super Long, ? super T, Unit> listener;
    public final List<TimedEventTracker<T>> trackers;

    /**
     * Keeps the passed list itself, not a copy, so later changes to that list change which
     * trackers receive calls.
     */
    public CompositeTimedEventTracker(List<? extends TimedEventTracker<T>> list) {
        this.trackers = (List<TimedEventTracker<T>>) (List) list;
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final void reset() {
        Iterator<TimedEventTracker<T>> iterator = this.trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().reset();
        }
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final void advanceTo(long position) {
        Iterator<TimedEventTracker<T>> iterator = this.trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().advanceTo(position);
        }
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final void seekTo(long position) {
        Iterator<TimedEventTracker<T>> iterator = this.trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().seekTo(position);
        }
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final void disable() {
        Iterator<TimedEventTracker<T>> iterator = this.trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().disable();
        }
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final void setListener(il.p_2<? super Long, ? super T, Unit> listener) {
        this.listener = listener;
        Iterator<TimedEventTracker<T>> iterator = this.trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().setListener(listener);
        }
    }

    @Override // com.bitmovin.player.core.mime.TimedEventTracker
    public final void enable() {
        Iterator<TimedEventTracker<T>> iterator = this.trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().enable();
        }
    }
}
