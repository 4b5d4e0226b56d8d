/*
 * Runs the audio track and quality processors made by ScopedServiceFactory and ScopedEventFactory
 * against a SourceStore for source "s", dispatching store actions and checking which source events
 * the recorder captured. setUp creates both and idles the looper so they are in place, and
 * tearDown disposes them. Every assertion follows an idle() so reactions to the dispatched actions
 * have run, and takeEvents returns the names of the audio events recorded since its previous call.
 */
package com.bitmovin.player.core.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.base.internal.Disposable;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The audio track and quality processors of a source, on the source's real store and event emitter. */
@RunWith(RobolectricTestRunner.class)
public class AudioProcessorsTest {
    private final SourceStore store = new SourceStore(
            new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                    new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.FALSE))),
            new SourceState("s"));
    private final SourceEventRecorder emitter = new SourceEventRecorder();
    private final ScopeProviderImpl scopes = new ScopeProviderImpl();
    private final List<Disposable> processors = new ArrayList<>();
    /**
     * The period the tracks are listed for, and the tests make p0 the active period.
     */
    private final CombinedPeriodId period = new CombinedPeriodId(new PlaybackUid.SourceUid("p0"), new PlaybackUid.PlaylistUid("w0"));
    private final AudioTrack english = new AudioTrack(null, "English", "0", true, "en", null);
    private final AudioTrack german = new AudioTrack(null, "Deutsch", "1", false, "de", null);
    /**
     * Two qualities of one codec, 128 and 64 kbit/s.
     */
    private final AudioQuality high = new AudioQuality("0", "128kbps", 128_000, "mp4a.40.2");
    private final AudioQuality low = new AudioQuality("1", "64kbps", 64_000, "mp4a.40.2");

    @Before
    public void setUp() {
        processors.add((Disposable) new ScopedServiceFactory(() -> scopes, () -> store, () -> emitter).get());
        processors.add((Disposable) new ScopedEventFactory(() -> scopes, () -> store, () -> emitter).get());
        idle();
    }

    @After
    public void tearDown() {
        processors.forEach(Disposable::dispose);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> takeEvents() {
        return emitter.take(SourceEvent.AudioTrackAdded.class, SourceEvent.AudioTrackRemoved.class,
                SourceEvent.AudioTracksChanged.class, SourceEvent.AudioQualityAdded.class, SourceEvent.AudioQualityRemoved.class,
                SourceEvent.AudioTrackChanged.class, SourceEvent.AudioQualityChanged.class);
    }

    @Test
    public void tracksAndQualitiesOfTheActivePeriodAreListedAndTheSelectionIsReported() {
        Map<AudioTrack, List<AudioQuality>> tracks = new LinkedHashMap<>();
        tracks.put(english, Arrays.asList(high, low));
        tracks.put(german, Arrays.asList(high));
        // Both actions are dispatched before the looper is idled, so one pass reports two tracks
        // added and then a single AudioTracksChanged.
        store.dispatch(new SourceAction.UpdateAvailableAudio("s", period, tracks));
        store.dispatch(new SourceAction.SetActivePeriodId("s", new PlaybackUid.SourceUid("p0")));
        idle();
        assertEquals(Arrays.asList("AudioTrackAdded", "AudioTrackAdded", "AudioTracksChanged"), takeEvents());

        // Selecting English at high quality lists English's two qualities, not German's one, then
        // reports the quality change before the track change.
        store.dispatch(new SourceAction.UpdateSelectedAudio("s", period, english, high, true));
        idle();
        // The qualities listed are those of the selected track.
        assertEquals(Arrays.asList("AudioQualityAdded", "AudioQualityAdded", "AudioQualityChanged", "AudioTrackChanged"), takeEvents());

        // A change of quality within the same track reports only AudioQualityChanged.
        store.dispatch(new SourceAction.UpdateSelectedAudio("s", period, english, low, false));
        idle();
        assertEquals(Arrays.asList("AudioQualityChanged"), takeEvents());
    }

    @Test
    public void whileCastingTheRemoteTracksAreListedWithoutQualities() {
        Map<AudioTrack, List<AudioQuality>> tracks = new LinkedHashMap<>();
        tracks.put(english, Arrays.asList(high));
        store.dispatch(new SourceAction.UpdateAvailableAudio("s", period, tracks));
        store.dispatch(new SourceAction.SetActivePeriodId("s", new PlaybackUid.SourceUid("p0")));
        store.dispatch(new SourceAction.UpdateSelectedAudio("s", period, english, high, true));
        idle();
        // Discards the events of the local setup, so only the casting changes are asserted.
        takeEvents();

        store.dispatch(new SourceAction.SetRemoteAudioTracks("s", Arrays.asList(english, german)));
        store.dispatch(new SourceAction.SetRemoteSelectedAudioTrack("s", german));
        // Once connected, the one local quality is dropped, German is added beside English, which
        // was already listed, and German is reported as the selected track.
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connected));
        idle();
        assertEquals(Arrays.asList("AudioQualityChanged", "AudioQualityRemoved", "AudioTrackAdded", "AudioTrackChanged", "AudioTracksChanged"), takeEvents());
    }
}
