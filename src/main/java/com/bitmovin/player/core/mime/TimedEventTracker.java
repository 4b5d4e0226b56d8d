/*
 * Contract for trackers that report timed entries to a listener as a position advances or seeks.
 */
package com.bitmovin.player.core.mime;

import kotlin.Unit;

public interface TimedEventTracker<T> {
    void advanceTo(long position);

    void disable();

    void enable();

    void reset();

    void seekTo(long position);

    void setListener(il.p_2<? super Long, ? super T, Unit> listener);
}
