/*
 * Runs the WebVTT thumbnail track parser end to end against files in a temporary folder. The
 * default loader reads the track by file URI, the parsed tracks feed a track selector, and each
 * lookup by time is checked. Deficiencies the parser raises are collected in a list, so a test can
 * require none for a good track and exactly one loading warning for a missing file.
 */
package com.bitmovin.player.core.webvtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.decoder.WebvttTextDecoder;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.mime.Resolution;
import com.bitmovin.player.core.thumbnail3.DefaultThumbnailLoader;
import com.bitmovin.player.core.thumbnail3.ThumbnailPlaylist;
import com.bitmovin.player.core.thumbnail3.ThumbnailTrack2;
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackSelector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebVttThumbnailTrackParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled by the deficiency service below. JUnit makes a new instance per test, so the list
     * starts empty for each test.
     */
    private final List<SourceEvent> events = new ArrayList<>();

    private final DeficiencyService2 deficiency = new DeficiencyService2() {
        @Override
        public void emit(SourceEvent event) {
            events.add(event);
        }

        // Errors are dropped here, so only events passed to emit reach the list that the tests
        // check.
        @Override
        public void reportError(SourceErrorCode code, Throwable cause, String... messages) {
        }
    };

    /**
     * Drives the suspending parse from Java. runBlocking supplies the continuation and blocks
     * until the parser returns its tracks, which come back as Object and are cast to the track
     * list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<ThumbnailTrack2> parse(String url) throws Exception {
        DefaultThumbnailLoader loader = new DefaultThumbnailLoader(
                RuntimeEnvironment.getApplication().getAssets(), new ScopeProviderImpl());
        WebVttThumbnailTrackParser parser =
                new WebVttThumbnailTrackParser(loader, new WebvttTextDecoder(new WebvttDecoder()), deficiency);
        ThumbnailPlaylist.WebVttPlaylist playlist = new ThumbnailPlaylist.WebVttPlaylist(url);
        Object tracks = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> parser.parse(playlist, (Continuation) cont));
        return (List<ThumbnailTrack2>) tracks;
    }

    @Test
    public void webVttTrackGivesTheThumbnailForATime() throws Exception {
        File vtt = folder.newFile("thumbs.vtt");
        Files.write(vtt.toPath(), ("WEBVTT\n\n"
                + "00:00:02.000 --> 00:00:05.000\nsprite.jpg#xywh=0,0,160,90\n\n"
                + "00:00:05.000 --> 00:00:08.000\nsprite.jpg#xywh=160,0,160,90\n").getBytes(StandardCharsets.UTF_8));

        ThumbnailTrackSelector store = new ThumbnailTrackSelector();
        store.loadSegments(parse("file://" + vtt.getAbsolutePath()));
        Resolution screen = new Resolution(1920, 1080);

        // At 6.0 s the second cue (5 to 8 s) applies, so its tile starts at x 160. At 3.0 s the
        // first cue (2 to 5 s) gives x 0.
        Thumbnail second = store.getThumbnail(6.0, screen);
        assertEquals(160, second.x);
        assertEquals(5.0, second.start, 1e-6);
        assertEquals(0, store.getThumbnail(3.0, screen).x);
        // A time before the first thumbnail gives none.
        assertNull(store.getThumbnail(1.0, screen));
        // A readable track raises no deficiency at all.
        assertTrue(events.isEmpty());
    }

    @Test
    public void missingTrackFileIsReportedAndGivesNoTrack() throws Exception {
        // The named file is never created, so loading it fails.
        List<ThumbnailTrack2> tracks = parse("file://" + new File(folder.getRoot(), "none.vtt").getAbsolutePath());

        // The failure gives an empty track list rather than an exception. It is reported exactly
        // once, as a ThumbnailLoadingFailed warning.
        assertTrue(tracks.isEmpty());
        assertEquals(1, events.size());
        assertEquals(SourceWarningCode.ThumbnailLoadingFailed, ((SourceEvent.Warning) events.get(0)).code);
    }
}
