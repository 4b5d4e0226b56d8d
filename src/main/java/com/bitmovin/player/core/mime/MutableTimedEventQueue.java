/*
 * Timed event tracker that can also accept and clear events.
 */
package com.bitmovin.player.core.mime;

public interface MutableTimedEventQueue<T> extends TimedEventTracker<T> {
    void addEvent(T event, long startTime, long endTime);

    void clear();

    final class DefaultImpls {
    }
}
