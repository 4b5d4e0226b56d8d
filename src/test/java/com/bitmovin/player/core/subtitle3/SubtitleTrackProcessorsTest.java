/*
 * Runs the subtitle processors on a real source store and a recording event emitter for source
 * "s". Actions are dispatched to the store, the main looper is idled so the processors react, and
 * the recorded events or the store's selected track are checked. One test covers how tracks are
 * listed and selection events emitted, the other the automatic pick of a forced track that matches
 * the audio language.
 */
package com.bitmovin.player.core.subtitle3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.base.internal.Disposable;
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
import com.bitmovin.player.core.source.CombinedPeriodId;
import com.bitmovin.player.core.source.PlaybackUid;
import com.bitmovin.player.core.audio.AudioTrackRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The subtitle track processors of a source, on the source's real store and event emitter. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleTrackProcessorsTest {
    /**
     * The store is seeded with source id "s", which every dispatched action targets.
     */
    private final SourceStore store = new SourceStore(
            new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                    new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.FALSE))),
            new SourceState("s"));
    private final SourceEventRecorder emitter = new SourceEventRecorder();
    private final ScopeProviderImpl scopes = new ScopeProviderImpl();
    /**
     * Every processor a test creates is added here so tearDown disposes it.
     */
    private final List<Disposable> processors = new ArrayList<>();
    /**
     * Making "p0" the active period later matches the source part of this id.
     */
    private final CombinedPeriodId period = new CombinedPeriodId(new PlaybackUid.SourceUid("p0"), new PlaybackUid.PlaylistUid("w0"));
    /**
     * Only the side-loaded track has a URL; the two German tracks share language "de", and only
     * germanForced has its final flag set, which the second test relies on.
     */
    private final SubtitleTrack sideLoaded = new SubtitleTrack("https://example.test/en.vtt", "text/vtt", "English", "en-side", false, "en", false);
    private final SubtitleTrack german = new SubtitleTrack(null, "text/vtt", "Deutsch", "de", false, "de", false);
    private final SubtitleTrack germanForced = new SubtitleTrack(null, "text/vtt", "Deutsch (forced)", "de-forced", false, "de", true);

    @After
    public void tearDown() {
        processors.forEach(Disposable::dispose);
    }

    /**
     * The processors react on the main looper, so after each dispatch the test idles it before
     * checking.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call returns the names of the recorded subtitle events and drains them, so
     * events.get(0) afterwards is the next new event.
     */
    private List<String> take() {
        return emitter.take(SourceEvent.SubtitleTrackAdded.class, SourceEvent.SubtitleTracksChanged.class,
                SourceEvent.SubtitleTrackChanged.class);
    }

    @Test
    public void sideLoadedAndActivePeriodTracksAreListedAndASelectionIsReported() {
        // Each factory takes suppliers for its collaborators, and its get() result is cast to
        // Disposable so tearDown can dispose it.
        processors.add((Disposable) new SubtitleServiceFactory(() -> scopes, () -> store, () -> emitter).get());
        processors.add((Disposable) new SubtitleSourceFactoryB(() -> store, () -> emitter,
                () -> new AudioTrackRegistry(RuntimeEnvironment.getApplication()), () -> scopes).get());
        // Idling first lets the processors subscribe to the store before any action is dispatched.
        idle();
        store.dispatch(new SourceAction.SetSideLoadedSubtitleTracks("s", Arrays.asList(sideLoaded)));
        store.dispatch(new SourceAction.UpdateManifestSubtitleTracks("s", period, Arrays.asList(german)));
        idle();
        // Only one track is added so far, because the manifest track's period is not yet active.
        assertEquals(Arrays.asList("SubtitleTrackAdded", "SubtitleTracksChanged"), take());

        store.dispatch(new SourceAction.SetActivePeriodId("s", new PlaybackUid.SourceUid("p0")));
        idle();
        // The manifest's track joins once its period is active.
        assertSame(german, ((SourceEvent.SubtitleTrackAdded) emitter.events.get(0)).subtitle);
        assertEquals(Arrays.asList("SubtitleTrackAdded", "SubtitleTracksChanged"), take());

        store.dispatch(new SourceAction.SetSelectedSubtitleTrack("s", german));
        idle();
        SourceEvent.SubtitleTrackChanged changed = (SourceEvent.SubtitleTrackChanged) emitter.events.get(0);
        assertEquals(Arrays.asList("SubtitleTrackChanged"), take());
        // No track was selected before, so the change event has no source track.
        assertNull(changed.sourceSubtitle);
        assertSame(german, changed.targetSubtitle);
    }

    @Test
    public void theForcedTrackInTheAudioLanguageIsSelectedWhenNoneIs() {
        processors.add((Disposable) new SubtitleSessionFactory(() -> "s", () -> store, () -> scopes).get());
        idle();
        store.dispatch(new SourceAction.UpdateManifestSubtitleTracks("s", period, Arrays.asList(german, germanForced)));
        store.dispatch(new SourceAction.SetActivePeriodId("s", new PlaybackUid.SourceUid("p0")));
        // The selected audio's language "de" is what matches germanForced.
        AudioTrack germanAudio = new AudioTrack(null, "Deutsch", "a-de", true, "de", null);
        store.dispatch(new SourceAction.UpdateSelectedAudio("s", period, germanAudio, null, true));
        idle();
        assertSame(germanForced, store.getSourceState().selectedSubtitleTrack.getValue());

        // A track the viewer chose that is not forced is kept.
        store.dispatch(new SourceAction.SetSelectedSubtitleTrack("s", german));
        idle();
        assertSame(german, store.getSourceState().selectedSubtitleTrack.getValue());
    }
}
