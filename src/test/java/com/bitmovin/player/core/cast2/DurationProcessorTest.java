/*
 * Builds a source store for id "s" on a real player and playback store, then gets a
 * DurationProcessor from CastTimeShiftControllerFactory with suppliers for scope, store and a
 * SourceEventRecorder. It dispatches four window informations, and the recorded DurationChanged
 * events show which duration changes are reported. Durations are converted from milliseconds to
 * seconds.
 */
package com.bitmovin.player.core.cast2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.actions.SourceStore;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.events.SourceEventRecorder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DurationProcessor on a source's real store and event emitter. */
@RunWith(RobolectricTestRunner.class)
public class DurationProcessorTest {

    @Test
    public void aChangedDurationIsReportedOnceTheFirstIsKnown() {
        SourceStore store = new SourceStore(
                new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                        new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.FALSE))),
                new SourceState("s"));
        SourceEventRecorder emitter = new SourceEventRecorder();
        // The factory takes suppliers, and the test casts its get result to DurationProcessor.
        DurationProcessor processor = (DurationProcessor) new CastTimeShiftControllerFactory(
                ScopeProviderImpl::new, () -> store, () -> emitter).get();

        // The first known duration, 10_000 ms, is stored but not reported.
        store.dispatch(new SourceAction.SetWindowInformation("s", new VodWindowInformation(0, 0, 0, false, 10_000, null)));
        // Idling after each dispatch lets the processor handle each window before the next one
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        store.dispatch(new SourceAction.SetWindowInformation("s", new VodWindowInformation(0, 0, 0, false, 20_000, null)));
        shadowOf(Looper.getMainLooper()).idle();
        // A live window is remembered but not reported; leaving it reports the live duration as infinite.
        store.dispatch(new SourceAction.SetWindowInformation("s", new LiveWindowInformation(0, 0, 0, false, 30_000, null, 0, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        store.dispatch(new SourceAction.SetWindowInformation("s", new VodWindowInformation(0, 0, 0, false, 40_000, null)));
        shadowOf(Looper.getMainLooper()).idle();
        processor.dispose();

        // Four windows give two events: 10 → 20, and live → 40.
        assertEquals(2, emitter.events.size());
        SourceEvent.DurationChanged first = (SourceEvent.DurationChanged) emitter.events.get(0);
        SourceEvent.DurationChanged second = (SourceEvent.DurationChanged) emitter.events.get(1);
        // Durations are in seconds, so 10_000 ms becomes 10.0; the live window appears only as the
        // infinite from value of the second change.
        assertEquals(Arrays.asList(10.0, 20.0, Double.POSITIVE_INFINITY, 40.0), Arrays.asList(first.from, first.to, second.from, second.to));
    }
}
