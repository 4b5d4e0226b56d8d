/*
 * Builds a SourceTrackUpdater for source "s" from a real store, real mappers and real registries,
 * with dynamic proxies for the source repository, the deficiency service and the engine. A single
 * onTracksChanged call for one period passes a video group of two formats and an audio group of
 * one format. The result is then read back from the source state, keyed by that period: the video
 * qualities, the audio tracks with their qualities, and the subtitle tracks.
 */
package com.bitmovin.player.core.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.DefaultRenderersFactory;
import com.bitmovin.media3.exoplayer.Renderer;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.actions.SourceStore;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.audio.AudioQualityMapperImpl;
import com.bitmovin.player.core.audio.AudioTrackRegistry;
import com.bitmovin.player.core.audio.TrackGroupIdRegistry;
import com.bitmovin.player.core.audioquality.AudioQualityTranslator;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.playback.AttachableSource;
import com.bitmovin.player.core.playback.PlayerSetupImpl;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.quality.SourceVideoQualityMapper;
import com.bitmovin.player.core.source.CombinedPeriodId;
import com.bitmovin.player.core.source.PlaybackUid;
import com.bitmovin.player.core.subtitle3.SubtitleTrackMapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A period's track groups become the source's video qualities and audio tracks with their qualities. */
@RunWith(RobolectricTestRunner.class)
public class SourceTrackUpdaterTest {

    @Test
    public void aPeriodsVideoAndAudioGroupsReachTheSourceState() {
        Context context = RuntimeEnvironment.getApplication();
        // The stores nest, with a SourceStore around a PlaybackStore around a PlayerStore; the
        // playback state's holders are seeded with "s", the same id given to the updater and to
        // every mapper.
        SourceStore store = new SourceStore(
                new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                        new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.FALSE))),
                new SourceState("s"));
        AttachableSource source = new AttachableSource("s", new SourceConfig("https://cdn.test/manifest.mpd", SourceType.Dash), null);
        // Every repository call returns the one AttachableSource, whatever the method or its
        // arguments.
        SourceRepository repository = (SourceRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SourceRepository.class}, (proxy, method, args) -> source);
        // Answers every call with null.
        DeficiencyService2 deficiency = (DeficiencyService2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DeficiencyService2.class}, (proxy, method, args) -> null);
        // The engine's renderers: video, audio, text and metadata.
        Renderer[] renderers = new DefaultRenderersFactory(context).createRenderers();
        // Holds one capabilities entry per renderer, in the renderers' order.
        RendererCapabilities[] capabilities = new RendererCapabilities[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            capabilities[i] = renderers[i].q();
        }
        // Only getRendererCapabilities gets an answer; every other engine method returns null.
        PlayerEngine engine = (PlayerEngine) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlayerEngine.class},
                (proxy, method, args) -> method.getName().equals("getRendererCapabilities") ? capabilities : null);
        PlayerConfig playerConfig = new PlayerConfig();
        SourceTrackUpdater updater = new SourceTrackUpdater("s", store,
                new SourceVideoQualityMapper("s", repository, new ConfigTrackSelectionFilter(new PlayerSetupImpl(context, playerConfig)), deficiency),
                new SubtitleTrackMapper(playerConfig, "s", repository, format -> format.label),
                new AudioQualityMapperImpl("s", repository, new AudioQualityTranslator(), deficiency, new TrackGroupIdRegistry()),
                new AudioTrackRegistry(context, new AdaptiveTrackSelection.Factory()), engine);

        // Two video formats: 1280×720 at a peak of 3,000,000 and 640×360 at a peak of 1,000,000.
        TrackGroup video = new TrackGroup("v",
                new Format.Builder().setId("hd").setSampleMimeType("video/avc").setWidth(1280).setHeight(720).setPeakBitrate(3_000_000).build(),
                new Format.Builder().setId("sd").setSampleMimeType("video/avc").setWidth(640).setHeight(360).setPeakBitrate(1_000_000).build());
        // One English audio format with a peak bitrate of 128,000, so one track with one quality
        // is expected.
        TrackGroup audio = new TrackGroup("a",
                new Format.Builder().setId("aac").setSampleMimeType("audio/mp4a-latm").setLanguage("en").setPeakBitrate(128_000).build());
        // The period id that the state's maps are keyed by, made of a source uid and a playlist
        // uid.
        CombinedPeriodId period = new CombinedPeriodId(new PlaybackUid.SourceUid("p0"), new PlaybackUid.PlaylistUid("w0"));
        // No text group is passed, and the timeline is empty.
        updater.onTracksChanged(period, new TrackGroupArray(video, audio), Timeline.EMPTY);

        List<VideoQuality> qualities = store.getSourceState().availableVideoQualities.getValue().get(period);
        // The expected order is the group's order, which here is also highest bitrate first, so
        // the test does not tell the two apart.
        assertEquals(Arrays.asList(1280, 640), Arrays.asList(qualities.get(0).width, qualities.get(1).width));
        Map<AudioTrack, List<AudioQuality>> audioTracks = store.getSourceState().availableAudio.getValue().get(period);
        AudioTrack track = new ArrayList<>(audioTracks.keySet()).get(0);
        assertEquals(1, audioTracks.size());
        assertEquals("en", track.language);
        // The selected audio group is the default one when none was known before.
        assertTrue(track.isDefault);
        // The track's single quality keeps the format's 128,000 peak bitrate.
        assertEquals(128_000, audioTracks.get(track).get(0).bitrate);
        // No text group was given, so the period's subtitle list exists but is empty.
        assertTrue(store.getSourceState().manifestSubtitleTracks.getValue().get(period).isEmpty());
    }
}
