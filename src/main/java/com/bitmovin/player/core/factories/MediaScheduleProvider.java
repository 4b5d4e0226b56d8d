/*
 * Assembles one timed-event tracker from three metadata queues on each get call. It obtains the
 * SCTE, date-range and event-stream queues from their providers. It puts them into an array in
 * that order, passes the array to a.b_2.o and wraps the result in a CompositeTimedEventTracker.
 */
package com.bitmovin.player.core.factories;

import javax.inject.Provider;

import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.mime.CompositeTimedEventTracker;
import com.bitmovin.player.core.mime.MutableTimedEventQueue;
import nk.Factory;

public final class MediaScheduleProvider implements Factory {

    /**
     * Each of the three queue providers is queried exactly once per get call.
     */
    public final Provider<MutableTimedEventQueue<MetadataHolder>> scteScheduleProvider;

    public final Provider<MutableTimedEventQueue<MetadataHolder>> dateRangeScheduleProvider;

    public final Provider<MutableTimedEventQueue<MetadataHolder>> eventStreamScheduleProvider;

    public MediaScheduleProvider(
            Provider<MutableTimedEventQueue<MetadataHolder>> scteScheduleProvider,
            Provider<MutableTimedEventQueue<MetadataHolder>> dateRangeScheduleProvider,
            Provider<MutableTimedEventQueue<MetadataHolder>> eventStreamScheduleProvider) {
        this.scteScheduleProvider = scteScheduleProvider;
        this.dateRangeScheduleProvider = dateRangeScheduleProvider;
        this.eventStreamScheduleProvider = eventStreamScheduleProvider;
    }

    @Override
    public final Object get() {
        MutableTimedEventQueue<MetadataHolder> scte = scteScheduleProvider.get();
        MutableTimedEventQueue<MetadataHolder> dateRange = dateRangeScheduleProvider.get();
        MutableTimedEventQueue<MetadataHolder> eventStream = eventStreamScheduleProvider.get();
        // The array order scte, dateRange, eventStream is fixed here; swapping entries changes the
        // order of what a.b_2.o receives.
        return new CompositeTimedEventTracker<>(a.b_2.o(new MutableTimedEventQueue[]{scte, dateRange, eventStream}));
    }
}
