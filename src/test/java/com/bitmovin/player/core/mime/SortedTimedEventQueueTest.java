/*
 * Checks the timed queue that calls its listener when playback enters an event's span. Events fire
 * in start order, with add order breaking ties, and each fires once while playback stays inside
 * it. A backward seek re-arms events, a forward seek fires those it skipped, and disable stops
 * firing while the position still moves.
 */
package com.bitmovin.player.core.mime;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortedTimedEventQueueTest {

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty queue and
     * record.
     */
    private final SortedTimedEventQueue<String> queue = new SortedTimedEventQueue<>();
    private final List<String> fired = new ArrayList<>();

    @Before
    public void listen() {
        queue.setListener(new Recorder());
    }

    @Test
    public void firesEventsAsPlaybackMovesForwardAndAgainAfterASeekBack() {
        // The events are added out of start order to show that firing follows start time.
        queue.addEvent("late", 3000, 4000);
        queue.addEvent("early", 1000, 2000);
        queue.addEvent("middle", 1500, 3500);

        queue.advanceTo(0);
        // Moving from 0 to 1600 passes the starts of early (1000) and middle (1500).
        queue.advanceTo(1600);
        assertEquals(Arrays.asList("early", "middle"), fired);

        // Still inside both: nothing fires twice.
        queue.advanceTo(1800);
        queue.advanceTo(3200);
        assertEquals(Arrays.asList("early", "middle", "late"), fired);

        fired.clear();
        // Seeking back to 500 fires nothing but re-arms early, so reaching 1200 fires it again.
        queue.seekTo(500);
        assertEquals(Arrays.asList(), fired);
        queue.advanceTo(1200);
        assertEquals(Arrays.asList("early"), fired);
    }

    @Test
    public void eventsWithTheSameStartFireInTheOrderTheyWereAdded() {
        for (String name : Arrays.asList("a", "b", "c", "d", "e")) {
            queue.addEvent(name, 1000, 2000);
        }
        // Added last but starting earliest, first still fires before a to e, which keep their add
        // order.
        queue.addEvent("first", 500, 2000);

        queue.advanceTo(0);
        queue.advanceTo(1500);

        assertEquals(Arrays.asList("first", "a", "b", "c", "d", "e"), fired);
    }

    @Test
    public void aForwardSeekFiresTheEventsStartingInTheSkippedStretch() {
        queue.addEvent("skipped", 2000, 2100);
        queue.addEvent("atTarget", 5000, 5100);
        queue.addEvent("beyond", 6000, 6100);

        queue.advanceTo(1000);
        // The jump from 1000 to 5000 fires skipped (2000) and atTarget (5000, right at the
        // target), but not beyond (6000).
        queue.seekTo(5000);

        assertEquals(Arrays.asList("skipped", "atTarget"), fired);
    }

    @Test
    public void aDisabledQueueFiresNothingButFollowsThePosition() {
        queue.addEvent("event", 1000, 2000);
        queue.advanceTo(0);
        // The position passes 1000 while the queue is disabled, so after enable the move to 1600,
        // still inside the event, does not fire it.
        queue.disable();
        queue.advanceTo(1500);
        queue.enable();
        queue.advanceTo(1600);

        assertEquals(Arrays.asList(), fired);
    }

    /**
     * The listener takes the start time and the event, and records only the event.
     */
    private final class Recorder implements il.p_2<Long, String, Unit> {
        @Override
        public Unit invoke(Long start, String event) {
            fired.add(event);
            return null;
        }
    }
}
