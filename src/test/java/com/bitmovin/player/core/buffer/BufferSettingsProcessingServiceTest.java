/*
 * Builds a real player store and playback store with one source, a GatedLoadControl and the
 * service, then checks that forward target buffer levels dispatched to the store end up as the
 * load control's min and max buffer in microseconds. The main looper is idled after each step
 * because the service applies changes through it. A refused level, and any level sent after
 * dispose, leaves the values unchanged.
 */
package com.bitmovin.player.core.buffer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.PlayerAction2;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.engine.GatedLoadControl;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's forward target buffer level, set through the real store, bounds the engine's buffer. */
@RunWith(RobolectricTestRunner.class)
public class BufferSettingsProcessingServiceTest {

    @Test
    public void theTargetBufferLevelReachesTheLoadControlUntilDisposed() {
        PlayerStore playerStore = new PlayerStore(new StateStore(), new PlaybackEngine());
        PlaybackStore store = new PlaybackStore(playerStore, new PlaybackState(
                new StateHolder<>(Collections.singletonList("a")), new StateHolder<>("a"), new StateHolder<>(Boolean.FALSE)));
        GatedLoadControl loadControl = new GatedLoadControl();

        BufferSettingsProcessingService service = new BufferSettingsProcessingService(new ScopeProviderImpl(), store, loadControl);
        // Idling runs the work the service posted to the main looper, so the default is in place
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // The player's default level (50 s) is applied as soon as the service runs.
        assertEquals(50_000_000L, loadControl.maxBufferUs);

        store.dispatch(new PlayerAction2.SetForwardTargetBufferLevel(30.0));
        shadowOf(Looper.getMainLooper()).idle();
        // 30.0 s becomes 30 × 1,000,000 = 30,000,000 µs, and both bounds take the same value.
        assertEquals(30_000_000L, loadControl.minBufferUs);
        assertEquals(30_000_000L, loadControl.maxBufferUs);

        // A level the store refuses (not positive) leaves the engine's buffer as it is.
        store.dispatch(new PlayerAction2.SetForwardTargetBufferLevel(0.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30_000_000L, loadControl.maxBufferUs);

        // After dispose the 10.0 s level no longer reaches the load control, which keeps
        // 30,000,000.
        service.dispose();
        store.dispatch(new PlayerAction2.SetForwardTargetBufferLevel(10.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30_000_000L, loadControl.maxBufferUs);
    }
}
