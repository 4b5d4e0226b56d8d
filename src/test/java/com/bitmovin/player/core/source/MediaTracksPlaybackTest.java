/*
 * Loads one DASH manifest through the public Player API from a loopback server, together with six
 * side-loaded subtitle files and a WebVTT thumbnail track, and checks what the source and player
 * report. loadedSource() creates a player and adds every listed event type to the shared events
 * list. It then loads the config and waits until the manifest's two video qualities and two audio
 * tracks are listed. Tests pick a quality, track or subtitle through the Source, then wait with
 * await() or step the main looper with playUntil(), and read results from the recorded events. The
 * thumbnail, multi-period, HLS and VR tests set up their own config or player; @After destroys
 * whichever player the test made.
 */
package com.bitmovin.player.core.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrContentType;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.di.LoopbackPlayerTest;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A DASH source served on loopback, loaded through the public API behind the licence check: its
 * video qualities, audio tracks and qualities and side-loaded subtitle tracks are listed from the
 * manifest and chosen through the source, and their cues decoded by the engine's or the app's decoders; thumbnails,
 * DASH events and VR through the player.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTracksPlaybackTest extends LoopbackPlayerTest {
    /**
     * A static 20 s presentation with one period holding: two H.264 video representations (hd
     * listed first, with the higher bandwidth); English audio at 128 and 64 kbit/s; German audio;
     * a 5x2 tile set of 800x180 images per 10 s segment; and one event at 3000 / 1000 = 3 s
     * lasting 1 s.
     */
    private static final String MPD = "<?xml version=\"1.0\"?>\n"
            + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT20S\" minBufferTime=\"PT2S\">\n"
            + " <Period id=\"p0\" start=\"PT0S\">\n"
            + "  <EventStream schemeIdUri=\"urn:test:event\" value=\"1\" timescale=\"1000\">\n"
            + "   <Event presentationTime=\"3000\" duration=\"1000\" id=\"7\">ad-marker</Event>\n"
            + "  </EventStream>\n"
            + "  <AdaptationSet id=\"1\" mimeType=\"video/mp4\">\n"
            + "   <Representation id=\"hd\" codecs=\"avc1.64001f\" bandwidth=\"3000000\" width=\"1280\" height=\"720\"/>\n"
            + "   <Representation id=\"sd\" codecs=\"avc1.64001e\" bandwidth=\"1000000\" width=\"640\" height=\"360\"/>\n"
            + "  </AdaptationSet>\n"
            + "  <AdaptationSet id=\"2\" mimeType=\"audio/mp4\" lang=\"en\">\n"
            + "   <Representation id=\"en\" codecs=\"mp4a.40.2\" bandwidth=\"128000\"/>\n"
            + "   <Representation id=\"en-low\" codecs=\"mp4a.40.2\" bandwidth=\"64000\"/>\n"
            + "  </AdaptationSet>\n"
            + "  <AdaptationSet id=\"3\" mimeType=\"audio/mp4\" lang=\"de\">\n"
            + "   <Representation id=\"de\" codecs=\"mp4a.40.2\" bandwidth=\"96000\"/>\n"
            + "  </AdaptationSet>\n"
            + "  <AdaptationSet id=\"4\" mimeType=\"image/jpeg\" contentType=\"image\">\n"
            + "   <SegmentTemplate media=\"tiles-$Number$.jpg\" duration=\"10\" startNumber=\"1\"/>\n"
            + "   <Representation id=\"tiles\" bandwidth=\"10000\" width=\"800\" height=\"180\">\n"
            + "    <EssentialProperty schemeIdUri=\"http://dashif.org/thumbnail_tile\" value=\"5x2\"/>\n"
            + "   </Representation>\n"
            + "  </AdaptationSet>\n"
            + " </Period>\n"
            + "</MPD>\n";
    /**
     * One WebVTT cue "Hello" from 1 s to 3 s, used to check its entry time and to seek out of it
     * and back in.
     */
    private static final String VTT = "WEBVTT\n\n00:00:01.000 --> 00:00:03.000\nHello\n";
    /** Two SubRip cues that overlap from 2 s to 4 s. */
    private static final String SRT = "1\n00:00:01,000 --> 00:00:04,000\nBonjour\n\n2\n00:00:02,000 --> 00:00:05,000\nSalut\n";
    /** Two SubRip cues that start together at 1 s, the first one ending later. */
    private static final String SAME_START_SRT = "1\n00:00:01,000 --> 00:00:03,000\nCiao\n\n2\n00:00:01,000 --> 00:00:02,000\nSalve\n";
    /** A WebVTT cue with ruby text over each of its two characters. */
    private static final String RUBY_VTT = "WEBVTT\n\n00:00:00.000 --> 00:00:05.000\n<ruby>\u6f22<rt>kan</rt>\u5b57<rt>ji</rt></ruby>\n";
    /**
     * Two sprite cues: 2 s to 5 s at x 0, and 5 s to 8 s at x 160, both 160x90. Before 2 s there
     * is no thumbnail.
     */
    private static final String THUMBS = "WEBVTT\n\n"
            + "00:00:02.000 --> 00:00:05.000\nsprite.jpg#xywh=0,0,160,90\n\n"
            + "00:00:05.000 --> 00:00:08.000\nsprite.jpg#xywh=160,0,160,90\n";

    private Player player;

    @Before
    public void serveSource() {
        // Every test gets the same files; the two binary ones are generated by the helpers below.
        serve("/manifest.mpd", MPD);
        serve("/subs.vtt", VTT);
        serve("/subs.srt", SRT);
        serve("/same-start.srt", SAME_START_SRT);
        serve("/thumbs.vtt", THUMBS);
        serve("/ruby.vtt", RUBY_VTT);
        serve("/captions.708", cea708Captions());
        serve("/cues.mp4vtt", mp4WebVttSample());
    }

    /**
     * CEA-708 caption data: one DTVCC packet whose service 1 blocks define window 0 with priority 0 and window 1 with
     * priority 3, both visible, each with its text.
     */
    private static byte[] cea708Captions() {
        ByteArrayOutputStream blocks = new ByteArrayOutputStream();
        for (int window = 0; window < 2; window++) {
            byte[] text = ("priority " + window * 3).getBytes(StandardCharsets.US_ASCII);
            // For "priority 0" (10 bytes), the field below bit 5 is 7 + 10 = 17, with 1 set above
            // it. The 7 command bytes and the text follow.
            blocks.write(1 << 5 | 7 + text.length);
            // Only window and priority vary: the first byte counts up from 0x98 with the window,
            // and the second carries window * 3 in its low bits.
            blocks.write(new byte[] {(byte) (0x98 + window), (byte) (0x20 | window * 3), 0, 0, 0, 0x1F, 0}, 0, 7);
            blocks.write(text, 0, text.length);
        }
        // The packet header gives the packet's size in byte pairs; a zero byte pads it.
        byte[] packet = new byte[(blocks.size() + 2) / 2 * 2];
        // The blocks hold 2 × (1 + 7 + 10) = 36 bytes, so the packet is (36 + 2) / 2 × 2 = 38
        // bytes. That leaves one padding byte at the end, and its first byte is 19.
        packet[0] = (byte) (packet.length / 2);
        System.arraycopy(blocks.toByteArray(), 0, packet, 1, blocks.size());
        // Each byte pair becomes a three-byte entry, so 19 pairs give 57 bytes. Only the first
        // entry's lead byte differs from the rest.
        byte[] ccData = new byte[packet.length / 2 * 3];
        for (int i = 0; i < packet.length / 2; i++) {
            ccData[3 * i] = (byte) (i == 0 ? 0xFF : 0xFE);
            ccData[3 * i + 1] = packet[2 * i];
            ccData[3 * i + 2] = packet[2 * i + 1];
        }
        return ccData;
    }

    /** An MP4 WebVTT sample: two cue boxes, each with its payload box. */
    private static byte[] mp4WebVttSample() {
        // Each cue box takes its own 8-byte header, the payload box's 8-byte header and 3 text
        // bytes, 19 in all, so two cues fill the 38 bytes exactly.
        ByteBuffer sample = ByteBuffer.allocate(2 * (16 + 3));
        for (String text : List.of("one", "two")) {
            // Box sizes include their own 8-byte header: vttc is 16 + 3 = 19 and its payl box is 8
            // + 3 = 11.
            sample.putInt(16 + text.length()).put("vttc".getBytes(StandardCharsets.US_ASCII))
                    .putInt(8 + text.length()).put("payl".getBytes(StandardCharsets.US_ASCII)).put(text.getBytes(StandardCharsets.US_ASCII));
        }
        return sample.array();
    }

    @After
    public void destroyPlayer() {
        // A test that fails before creating a player leaves the field null.
        if (player != null) {
            player.destroy();
        }
    }

    private Source loadedSource() throws InterruptedException {
        // The default load has no VR and uses the WebVTT thumbnail track. Tests that need the
        // manifest's image tiles pass null instead.
        return loadedSource(null, new ThumbnailTrack(url("/thumbs.vtt")));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Source loadedSource(VrConfig vrConfig, ThumbnailTrack thumbnailTrack) throws InterruptedException {
        // The licence call waits 30 s before it is refused, so the source plays before that.
        player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), null, null, null, null, null, null, null));
        // Only the types listed here reach the shared events list, so count(), the download
        // helpers and every event-based wait work only for these.
        for (Class<? extends Event> type : List.of(SourceEvent.VideoQualityChanged.class, SourceEvent.VideoDownloadQualityChanged.class,
                SourceEvent.AudioAdded.class,
                SourceEvent.AudioChanged.class, SourceEvent.AudioQualityChanged.class, SourceEvent.AudioDownloadQualityChanged.class,
                SourceEvent.SubtitleAdded.class, SourceEvent.Warning.class, PlayerEvent.VrViewingDirectionChange.class,
                PlayerEvent.VrViewingDirectionChanged.class,
                SourceEvent.MetadataParsed.class, PlayerEvent.Metadata.class, PlayerEvent.VrStereoChanged.class,
                PlayerEvent.CueEnter.class, PlayerEvent.CueExit.class)) {
            player.on((Class) type, events::add);
        }
        // Six side-loaded tracks; their ids are the keys the tests select by, and label and
        // language come from here.
        SubtitleTrack subtitles = new SubtitleTrack(url("/subs.vtt"), "text/vtt", "English", "subs-en", false, "en", false);
        SubtitleTrack french = new SubtitleTrack(url("/subs.srt"), "application/x-subrip", "Francais", "subs-fr", false, "fr", false);
        SubtitleTrack ruby = new SubtitleTrack(url("/ruby.vtt"), "text/vtt", "Japanese", "subs-ja", false, "ja", false);
        SubtitleTrack captions = new SubtitleTrack(url("/captions.708"), "application/cea-708", "CC", "subs-cc", false, "en", false);
        SubtitleTrack mp4 = new SubtitleTrack(url("/cues.mp4vtt"), "application/x-mp4-vtt", "MP4", "subs-mp4", false, "en", false);
        SubtitleTrack italian = new SubtitleTrack(url("/same-start.srt"), "application/x-subrip", "Italiano", "subs-it", false, "it", false);
        player.load(new SourceConfig(url("/manifest.mpd"), SourceType.Dash, null, null, null, false,
                List.of(subtitles, french, ruby, captions, mp4, italian),
                thumbnailTrack, null, null, vrConfig, null, null, null, null));
        Source source = player.getSource();
        // Two video qualities and the two audio tracks en and de match the manifest, so the wait
        // ends once both lists have been read from it.
        await(() -> source.getAvailableVideoQualities().size() == 2 && source.getAvailableAudio().size() == 2);
        return source;
    }

    @Test
    public void theManifestsVideoQualitiesAreListedAndOneIsSelectedById() throws Exception {
        Source source = loadedSource();
        List<VideoQuality> qualities = source.getAvailableVideoQualities();
        // The order follows the manifest: hd (1280) before sd (640).
        assertEquals(List.of(1280, 640), qualities.stream().map(q -> q.width).collect(Collectors.toList()));

        // Automatic: the engine loads the highest bitrate.
        await(() -> downloadedVideo() != null);
        // hd has the higher bandwidth, 3,000,000 against 1,000,000, so the automatic choice is
        // qualities.get(0).
        assertEquals(qualities.get(0).id, downloadedVideo().id);

        // A chosen quality is the one the engine loads.
        VideoQuality sd = qualities.get(1);
        source.setVideoQuality(sd.id);
        // Waits for both the selection event and the engine's download of sd, since these arrive
        // as separate events.
        await(() -> events.stream().anyMatch(e -> e instanceof SourceEvent.VideoQualityChanged) && sd.equals(downloadedVideo()));
        assertEquals(sd.id, source.getSelectedVideoQuality().id);
        assertEquals(sd.id, downloadedVideo().id);

        // An id the source does not have leaves the selection as it is.
        source.setVideoQuality("no-such-quality");
        // A condition that never holds makes the wait run its full span, giving any reaction to
        // the unknown id time to appear before the check.
        await(() -> false);
        assertEquals(sd.id, source.getSelectedVideoQuality().id);
    }

    private VideoQuality downloadedVideo() {
        // reduce keeps the last VideoDownloadQualityChanged target, or gives null before any
        // arrives, so callers see the quality being loaded now.
        return events.stream().filter(e -> e instanceof SourceEvent.VideoDownloadQualityChanged)
                .map(e -> ((SourceEvent.VideoDownloadQualityChanged) e).targetQuality).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void theManifestsAudioTracksAreListedAndOneIsSelectedById() throws Exception {
        Source source = loadedSource();
        List<AudioTrack> tracks = source.getAvailableAudio();
        // The two audio adaptation sets, en then de, give two tracks in manifest order and two
        // AudioAdded events.
        assertEquals(List.of("en", "de"), tracks.stream().map(t -> t.language).collect(Collectors.toList()));
        assertEquals(2, events.stream().filter(e -> e instanceof SourceEvent.AudioAdded).count());

        // The engine plays the first audio adaptation set; the source reports it as selected.
        await(() -> source.getSelectedAudio() != null);
        assertEquals(tracks.get(0).id, source.getSelectedAudio().id);
        assertTrue(events.stream().anyMatch(e -> e instanceof SourceEvent.AudioChanged));

        // Choosing the second track makes the engine play its adaptation set.
        AudioTrack german = tracks.get(1);
        source.setAudioTrack(german.id);
        // Matches only an AudioChanged whose target is the German track. The first selection also
        // produced an AudioChanged, which would otherwise end the wait at once.
        await(() -> events.stream().anyMatch(e -> e instanceof SourceEvent.AudioChanged
                && ((SourceEvent.AudioChanged) e).targetAudio != null && german.id.equals(((SourceEvent.AudioChanged) e).targetAudio.id)));
        assertEquals(german.id, source.getSelectedAudio().id);
    }

    @Test
    public void aChosenAudioQualityIsTheOneTheEngineLoads() throws Exception {
        Source source = loadedSource();
        await(() -> source.getAvailableAudioQualities().size() == 2 && downloadedAudio() != null);
        // The two representations of the en adaptation set are its qualities. "en" is loaded
        // first, being the higher at 128 kbit/s.
        assertEquals(List.of("en", "en-low"), source.getAvailableAudioQualities().stream().map(q -> q.id).collect(Collectors.toList()));
        assertEquals("en", downloadedAudio().id);

        source.setAudioQuality("en-low");
        await(() -> downloadedAudio() != null && "en-low".equals(downloadedAudio().id));
        assertEquals("en-low", downloadedAudio().id);
        assertEquals("en-low", source.getSelectedAudioQuality().id);
        // The AudioQualityChanged event must also name en-low as its target.
        assertTrue(events.stream().anyMatch(e -> e instanceof SourceEvent.AudioQualityChanged
                && "en-low".equals(((SourceEvent.AudioQualityChanged) e).targetQuality.id)));
    }

    private AudioQuality downloadedAudio() {
        // Same as downloadedVideo, for audio: the last download target, or null.
        return events.stream().filter(e -> e instanceof SourceEvent.AudioDownloadQualityChanged)
                .map(e -> ((SourceEvent.AudioDownloadQualityChanged) e).targetQuality).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void aSideLoadedTrackKeepsItsLabel() throws Exception {
        Source source = loadedSource();
        await(() -> source.getAvailableSubtitleTracks().stream().anyMatch(t -> "subs-fr".equals(t.id)));
        SubtitleTrack french = source.getAvailableSubtitleTracks().stream().filter(t -> "subs-fr".equals(t.id)).findFirst().get();
        // The label and language are those set on the SubtitleTrack in the config.
        assertEquals("Francais", french.label);
        assertEquals("fr", french.language);
    }

    @Test
    public void aSideLoadedSubRipTrackShowsOverlappingCuesTogether() throws Exception {
        Source source = loadedSource();
        await(() -> source.getAvailableSubtitleTracks().stream().anyMatch(t -> "subs-fr".equals(t.id)));
        source.setSubtitleTrack("subs-fr");
        player.play();
        // From 2 s on both cues are shown (entered and not exited).
        playUntil(() -> count(PlayerEvent.CueEnter.class) - count(PlayerEvent.CueExit.class) == 2);
        // A cue still shown is one that entered and is not in this exited list. With Bonjour at
        // 1–4 s and Salut at 2–5 s, both stay shown from 2 s to 4 s.
        List<Object> exited = events.stream().filter(e -> e instanceof PlayerEvent.CueExit)
                .map(e -> ((PlayerEvent.CueExit) e).cue).collect(Collectors.toList());
        assertEquals(Set.of("Bonjour", "Salut"), events.stream().filter(e -> e instanceof PlayerEvent.CueEnter)
                .map(e -> ((PlayerEvent.CueEnter) e).cue).filter(cue -> !exited.contains(cue)).map(cue -> cue.text)
                .collect(Collectors.toSet()));
    }

    @Test
    public void aSideLoadedSubRipTrackShowsCuesThatStartTogether() throws Exception {
        // Both cues start at 1 s, so they are compared as a set rather than by order.
        assertEquals(Set.of("Ciao", "Salve"), Set.copyOf(enteredCueTexts("subs-it", 2)));
    }

    @Test
    public void aSelectedSideLoadedWebVttTrackShowsItsCuesAtTheirTimes() throws Exception {
        Source source = loadedSource();
        await(() -> source.getAvailableSubtitleTracks().stream().anyMatch(t -> "subs-en".equals(t.id)));
        source.setSubtitleTrack("subs-en");
        player.play();
        playUntil(() -> count(PlayerEvent.CueEnter.class) == 1);
        // The first and, at this point, only CueEnter recorded.
        PlayerEvent.CueEnter enter = (PlayerEvent.CueEnter) events.stream().filter(e -> e instanceof PlayerEvent.CueEnter).findFirst().get();
        assertEquals("Hello", enter.cue.text);
        assertEquals(1.0, player.getCurrentTime(), 0.2);

        // Seeking out of the cue exits it; seeking back into it enters it again.
        player.seek(5.0);
        // 5.0 s is past the cue's end at 3 s.
        playUntil(() -> count(PlayerEvent.CueExit.class) == 1);
        assertEquals(1, count(PlayerEvent.CueExit.class));
        // 2.0 s lies inside the cue's 1–3 s, so it enters a second time.
        player.seek(2.0);
        playUntil(() -> count(PlayerEvent.CueEnter.class) == 2);
        assertEquals(2, count(PlayerEvent.CueEnter.class));
    }

    @Test
    public void aSideLoadedWebVttCueLeavesItsRubyTextOut() throws Exception {
        // The text keeps the two base characters and drops the rt annotations "kan" and "ji".
        assertEquals(List.of("\u6f22\u5b57"), enteredCueTexts("subs-ja", 1));
    }

    @Test
    public void aSideLoadedCea708TrackShowsItsWindowsInPriorityOrder() throws Exception {
        // Window 1, with priority 3, must come first; the list makes the order part of the check.
        assertEquals(List.of("priority 3", "priority 0"), enteredCueTexts("subs-cc", 2));
        playUntil(() -> player.getCurrentTime() >= 2.0);
        // Neither window is cleared within the first 2 s, so no cue exits.
        assertEquals(0, count(PlayerEvent.CueExit.class));
    }

    @Test
    public void aSideLoadedMp4WebVttSampleShowsItsCuesFromItsStartOn() throws Exception {
        // Both cue boxes enter, in their order in the sample.
        assertEquals(List.of("one", "two"), enteredCueTexts("subs-mp4", 2));
        playUntil(() -> player.getCurrentTime() >= 2.0);
        // No exit by 2 s shows the cues stay up from their start on.
        assertEquals(0, count(PlayerEvent.CueExit.class));
    }

    /** Selects a side-loaded track, plays until the given number of cues have entered and gives their texts. */
    private List<String> enteredCueTexts(String trackId, int cues) throws InterruptedException {
        // Each call creates a new player, and @After destroys only the last one, so this must run
        // once per test.
        Source source = loadedSource();
        await(() -> source.getAvailableSubtitleTracks().stream().anyMatch(t -> trackId.equals(t.id)));
        source.setSubtitleTrack(trackId);
        player.play();
        // playUntil does not fail when its rounds run out. The caller's assertion on the returned
        // list is what catches too few cues.
        playUntil(() -> count(PlayerEvent.CueEnter.class) == cues);
        // The texts of all cues entered so far, in the order they entered.
        return events.stream().filter(e -> e instanceof PlayerEvent.CueEnter).map(e -> ((PlayerEvent.CueEnter) e).cue.text)
                .collect(Collectors.toList());
    }

    private long count(Class<? extends Event> type) {
        // isInstance counts subtypes of the given type as well.
        return events.stream().filter(type::isInstance).count();
    }

    private void playUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms of main-looper time, about 5 s, stopping early once the
        // condition holds; it returns quietly when the rounds run out. The short real sleep gives
        // threads other than the main looper time between steps.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(2);
        }
    }

    @Test
    public void theThumbnailTrackGivesTheThumbnailForATime() throws Exception {
        Source source = loadedSource();
        await(() -> source.getThumbnail(6.0) != null);
        // 6.0 s falls in the second sprite cue, 5 s to 8 s, so x is 160 and start is 5.0.
        Thumbnail thumbnail = source.getThumbnail(6.0);
        assertEquals(160, thumbnail.x);
        assertEquals(5.0, thumbnail.start, 1e-6);
        // Only the path is compared, since the full uri also carries the loopback server's host
        // and port.
        assertEquals("/sprite.jpg", thumbnail.uri.getPath());
        // A time before the first thumbnail gives none.
        assertNull(source.getThumbnail(1.0));
    }

    @Test
    public void aDashImageAdaptationSetGivesTheTileForATime() throws Exception {
        // No thumbnail track is given, so the tiles must come from the manifest's image adaptation
        // set.
        Source source = loadedSource(null, null);
        await(() -> source.getThumbnail(3.5) != null);
        Thumbnail thumbnail = source.getThumbnail(3.5);
        // 5x2 tiles of 160x90 over each 10 s segment: the fourth tile of the first segment.
        assertEquals(3.0, thumbnail.start, 1e-6);
        assertEquals(480, thumbnail.x);
        assertEquals(0, thumbnail.y);
        // Each tile is 800 / 5 = 160 wide and 180 / 2 = 90 high.
        assertEquals(160, thumbnail.width);
        // The template's $Number$ starts at 1, so the first segment is tiles-1.jpg.
        assertEquals(url("/tiles-1.jpg"), thumbnail.uri.toString());
    }

    @Test
    public void anHlsImageStreamWithABadBandwidthIsWarnedAndTheOthersGiveTiles() throws Exception {
        // The first image stream's BANDWIDTH is not a number, so only the second, images.m3u8, can
        // give tiles.
        serve("/hls/main.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1000000\nvideo.m3u8\n"
                + "#EXT-X-IMAGE-STREAM-INF:BANDWIDTH=high,RESOLUTION=160x90,CODECS=\"jpeg\",URI=\"bad.m3u8\"\n"
                + "#EXT-X-IMAGE-STREAM-INF:BANDWIDTH=1000,RESOLUTION=160x90,CODECS=\"jpeg\",URI=\"images.m3u8\"\n");
        serve("/hls/video.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nseg0.ts\n#EXT-X-ENDLIST\n");
        serve("/hls/seg0.ts", new byte[188]);
        // One 10 s image segment split 5x2 into ten tiles of 1.0 s each; 3.5 s is tile 3, at x 3 ×
        // 160 = 480.
        serve("/hls/images.m3u8", "#EXTM3U\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:10.0,\n"
                + "#EXT-X-TILES:RESOLUTION=160x90,LAYOUT=5x2,DURATION=1.0\ntiles.jpg\n#EXT-X-ENDLIST\n");
        player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), null, null, null, null, null, null, null));
        player.on(SourceEvent.Warning.class, events::add);
        player.load(new SourceConfig(url("/hls/main.m3u8"), SourceType.Hls));
        Source source = player.getSource();
        await(() -> source.getThumbnail(3.5) != null);
        // The fourth tile of the good stream; the bad one is told as a warning.
        assertEquals(480, source.getThumbnail(3.5).x);
        assertEquals(url("/hls/tiles.jpg"), source.getThumbnail(3.5).uri.toString());
        assertTrue(events.stream().anyMatch(e -> e instanceof SourceEvent.Warning
                && ((SourceEvent.Warning) e).code == SourceWarningCode.ThumbnailParsingFailed));
    }

    @Test
    public void aLaterPeriodOfAMultiPeriodManifestGivesItsOwnTiles() throws Exception {
        // The manifest's period again as a second one, from 20 s.
        String period = MPD.substring(MPD.indexOf(" <Period"), MPD.indexOf("</MPD>"));
        // The duration doubles to 40 s, and the copy gets id p1 and start 20 s. Its template still
        // starts numbering at 1.
        serve("/periods.mpd", MPD.replace("PT20S", "PT40S").replace("</MPD>", period.replace("p0", "p1").replace("PT0S", "PT20S") + "</MPD>"));
        player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), null, null, null, null, null, null, null));
        player.load(new SourceConfig(url("/periods.mpd"), SourceType.Dash));
        Source source = player.getSource();
        await(() -> source.getThumbnail(33.0) != null);
        // 13 s into the second period: the fourth tile of its second segment.
        Thumbnail thumbnail = source.getThumbnail(33.0);
        // 33 − 20 = 13 s into the period lies 3 s into its segment 2 (10–20 s). That is tile 3, so
        // x is 3 × 160 = 480 and the start is 20 + 10 + 3 = 33.
        assertEquals(33.0, thumbnail.start, 1e-6);
        assertEquals(480, thumbnail.x);
        assertEquals(url("/tiles-2.jpg"), thumbnail.uri.toString());
    }

    @Test
    public void aDashEventBecomesMetadataAtItsTime() throws Exception {
        Source source = loadedSource();
        // The manifest's event is reported as MetadataParsed of type EMSG before playback starts.
        await(() -> events.stream().anyMatch(e -> e instanceof SourceEvent.MetadataParsed));
        assertEquals("EMSG", ((SourceEvent.MetadataParsed) events.stream()
                .filter(e -> e instanceof SourceEvent.MetadataParsed).findFirst().get()).type);
        // Playback has not reached the event's 3 s, so no PlayerEvent.Metadata has fired yet.
        assertTrue(events.stream().noneMatch(e -> e instanceof PlayerEvent.Metadata));

        player.play();
        // Up to 50 steps of 100 ms, 5 s of looper time, which is enough to pass the event at 3 s.
        for (int i = 0; i < 50 && events.stream().noneMatch(e -> e instanceof PlayerEvent.Metadata); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        PlayerEvent.Metadata metadata = (PlayerEvent.Metadata) events.stream()
                .filter(e -> e instanceof PlayerEvent.Metadata).findFirst().get();
        assertEquals("EMSG", metadata.type);
        // The metadata fires only once playback has reached the event's time of 3 s.
        assertTrue(player.getCurrentTime() >= 3.0);
    }

    @Test
    public void aStereoVrSourceTurnsThroughTheVrApi() throws Exception {
        // A top-and-bottom VR config with no thumbnail track. The recorded events must show stereo
        // on after the load and off after the last call below.
        loadedSource(new VrConfig(VrContentType.TopAndBottom, true, 0.0, 0.25, 5.0, null), null);
        VrApi vr = player.getVr();
        assertTrue(vr.n());
        assertTrue(events.stream().anyMatch(e -> e instanceof PlayerEvent.VrStereoChanged
                && ((PlayerEvent.VrStereoChanged) e).stereo));

        vr.i(new ViewingDirection(10.0, 0.0, 90.0));
        vr.e(new Vector3(5.0, -2.0, 0.0));
        // The expected values are the direction's yaw 90 plus the vector's 5, giving 95, and its
        // pitch 10 plus −2, giving 8.
        assertEquals(95.0, vr.b().yaw, 1e-9);
        assertEquals(8.0, vr.b().pitch, 1e-9);
        vr.o(true);
        assertTrue(vr.d());

        vr.l(false);
        // Turning stereo off must also be reported, as a VrStereoChanged with stereo false.
        assertTrue(events.stream().anyMatch(e -> e instanceof PlayerEvent.VrStereoChanged
                && !((PlayerEvent.VrStereoChanged) e).stereo));
    }

    @Test
    public void theVrConfigStartsTheDirectionKeepsItInItsWindowAndReportsItsChanges() throws Exception {
        // A single-view config with a start yaw of 90 and a viewing window; the two numbers after
        // the yaw are read back below.
        loadedSource(new VrConfig(VrContentType.Single, false, 90.0, 0.5, 10.0,
                new VrViewingWindowConfig(45.0, 200.0, -45.0, 20.0)), null);
        VrApi vr = player.getVr();
        assertEquals(90.0, vr.b().yaw, 1e-9);
        assertEquals(0.5, vr.f(), 1e-9);
        assertEquals(10.0, vr.j(), 1e-9);

        // A direction outside the window stops at its edges.
        vr.i(new ViewingDirection(80.0, 0.0, 250.0));
        // The pitch of 80 and the yaw of 250 stop at the window's 45 and 200.
        assertEquals(45.0, vr.b().pitch, 1e-9);
        assertEquals(200.0, vr.b().yaw, 1e-9);
        // The clamped direction counts as a single VrViewingDirectionChange.
        assertEquals(1, count(PlayerEvent.VrViewingDirectionChange.class));
        // Less than the threshold is no change; a change within the interval is not reported again.
        vr.e(new Vector3(-5.0, 0.0, 0.0));
        vr.e(new Vector3(-30.0, 0.0, 0.0));
        // 200 − 5 − 30 = 165: both turns reach the yaw, yet no further change event is counted.
        assertEquals(165.0, vr.b().yaw, 1e-9);
        assertEquals(1, count(PlayerEvent.VrViewingDirectionChange.class));
        assertEquals(0, count(PlayerEvent.VrViewingDirectionChanged.class));
        // An interval without a change ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 500 ms of looper time without a turn, one VrViewingDirectionChanged is reported.
        assertEquals(1, count(PlayerEvent.VrViewingDirectionChanged.class));
    }
}
