/*
 * Checks the available and selected video quality processors against a source store built from
 * real state holders, and records what they emit on a SourceEventRecorder. Each test dispatches
 * actions on the store, runs the main looper with idle() and reads the names of the recorded video
 * quality events through take(). MediaScopeFactory and CastQualityFactory build the processors
 * from one shared ScopeProviderImpl, store and recorder, and both processors are disposed after
 * each test. Qualities are listed only while their period is the active one and no cast connection
 * is up.
 */
package com.bitmovin.player.core.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.PlayerAction2;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.actions.SourceStore;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.events.SourceEventRecorder;
import com.bitmovin.player.core.source.CombinedPeriodId;
import com.bitmovin.player.core.source.PlaybackUid;
import com.bitmovin.player.core.trackinfo.AudioTrackRegistry;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video quality processors of a source, built by their factories on the source's real store. */
@RunWith(RobolectricTestRunner.class)
public class VideoQualityProcessorsTest {
    /**
     * The source state and every SourceAction below use the source id "s", and the playback
     * state's holders are seeded with that same id.
     */
    private final SourceStore store = new SourceStore(
            new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                    new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.FALSE))),
            new SourceState("s"));
    private final SourceEventRecorder emitter = new SourceEventRecorder();
    /**
     * The period combines the source-side uid "p0" and the playlist-side uid "w0". The two tests
     * activate it once by each uid, so the processors must match either one.
     */
    private final CombinedPeriodId period = new CombinedPeriodId(new PlaybackUid.SourceUid("p0"), new PlaybackUid.PlaylistUid("w0"));
    /**
     * The two qualities differ in bitrate (800 kbps against 2400 kbps) and in size. The tests
     * compare them with assertSame, so the processors must hand on these exact instances.
     */
    private final VideoQuality low = new VideoQuality("low", "640x360, 800kbps", 800_000, null, 25f, 640, 360);
    private final VideoQuality high = new VideoQuality("high", "1280x720, 2400kbps", 2_400_000, null, 25f, 1280, 720);
    private AvailableVideoQualityProcessor available;
    private SelectedVideoQualityProcessor selected;

    @Before
    public void setUp() {
        ScopeProviderImpl scopes = new ScopeProviderImpl();
        // Each factory's get() yields the processor through a wider type, hence the cast. The
        // lambdas give both factories the same scopes, store and emitter.
        available = (AvailableVideoQualityProcessor) new MediaScopeFactory(() -> scopes, () -> store, () -> emitter).get();
        selected = (SelectedVideoQualityProcessor) new CastQualityFactory(() -> store, () -> emitter,
                () -> new AudioTrackRegistry(RuntimeEnvironment.getApplication()), () -> scopes).get();
        // Runs whatever the processors queued on the main looper while being built, before the
        // first dispatch.
        idle();
    }

    @After
    public void tearDown() {
        // Both processors are disposed so that nothing they started keeps running against the next
        // test's store.
        available.dispose();
        selected.dispose();
    }

    private static void idle() {
        // Robolectric's paused main looper runs queued tasks only when told to. Events the
        // processors post after a dispatch are therefore recorded only after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private java.util.List<String> take() {
        // Narrows the recorder to the four video quality event types. The tests compare the
        // returned names as ordered lists.
        return emitter.take(SourceEvent.VideoQualityAdded.class, SourceEvent.VideoQualityRemoved.class,
                SourceEvent.VideoQualitiesChanged.class, SourceEvent.VideoQualityChanged.class);
    }

    @Test
    public void qualitiesOfTheActivePeriodAreListedAndASelectionIsReported() {
        // The qualities are stored for period p0 while no period is active yet.
        store.dispatch(new SourceAction.UpdateAvailableVideoQualities("s", period, Arrays.asList(low, high)));
        idle();
        // No period is active yet, so nothing is available.
        assertEquals(Collections.emptyList(), take());

        store.dispatch(new SourceAction.SetActivePeriodId("s", new PlaybackUid.SourceUid("p0")));
        idle();
        // Activating p0 publishes the stored list: one VideoQualitiesChanged, then one
        // VideoQualityAdded for each quality, low and high.
        assertEquals(Arrays.asList("VideoQualitiesChanged", "VideoQualityAdded", "VideoQualityAdded"), take());

        store.dispatch(new SourceAction.SetSelectedVideoQuality("s", high));
        idle();
        SourceEvent.VideoQualityChanged changed = (SourceEvent.VideoQualityChanged) emitter.events.get(0);
        assertEquals(Arrays.asList("VideoQualityChanged"), take());
        // With no earlier selection, the change is reported as going from the AUTO constant to
        // high.
        assertSame(QualityConstants.AUTO_VIDEO_QUALITY, changed.sourceQuality);
        assertSame(high, changed.targetQuality);
    }

    @Test
    public void whileCastingNoQualityIsAvailableAndTheSelectionIsAutomatic() {
        store.dispatch(new SourceAction.UpdateAvailableVideoQualities("s", period, Arrays.asList(low)));
        // The period is made active through its playlist uid "w0", not through "p0".
        store.dispatch(new SourceAction.SetActivePeriodId("s", new PlaybackUid.PlaylistUid("w0")));
        store.dispatch(new SourceAction.SetSelectedVideoQuality("s", low));
        idle();
        // Drops the setup's events so that the checks below see only what the connection changes
        // cause.
        take();

        // A connected cast session empties the list and moves the selection. The asserted order
        // is: list change, switch from low to AUTO, then removal of low.
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connected));
        idle();
        SourceEvent.VideoQualityChanged toAuto = (SourceEvent.VideoQualityChanged) emitter.events.stream()
                .filter(e -> e instanceof SourceEvent.VideoQualityChanged).findFirst().get();
        assertEquals(Arrays.asList("VideoQualitiesChanged", "VideoQualityChanged", "VideoQualityRemoved"), take());
        assertSame(low, toAuto.sourceQuality);
        assertSame(QualityConstants.AUTO_VIDEO_QUALITY, toAuto.targetQuality);

        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Disconnected));
        idle();
        // Disconnecting lists low again and reports one more selection change, whose qualities are
        // not asserted.
        assertEquals(Arrays.asList("VideoQualitiesChanged", "VideoQualityAdded", "VideoQualityChanged"), take());
    }
}
