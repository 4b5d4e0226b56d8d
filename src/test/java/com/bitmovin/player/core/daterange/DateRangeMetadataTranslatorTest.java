/*
 * Runs DateRangeMetadataTranslator against an engine proxy whose current timeline carries an HLS
 * media playlist with one #EXT-X-DATERANGE tag. translate() builds the translator over fresh
 * stores, dispatches a VOD window that starts at SESSION_START_MS, and idles the main looper. The
 * shared recorder, warning list and SortedTimedEventQueue then show what the translator emitted,
 * reported and scheduled. Advancing the queue second by second shows when scheduled metadata
 * fires, which happens once for a range with a program date time and never without one.
 */
package com.bitmovin.player.core.daterange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.exoplayer.hls.HlsManifest;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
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
import com.bitmovin.player.core.cast2.VodWindowInformation;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.SourceEventRecorder;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.mime.HlsAttributeListParser;
import com.bitmovin.player.core.mime.SortedTimedEventQueue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** #EXT-X-DATERANGE tags become DATERANGE metadata that fires while playback passes through them. */
@RunWith(RobolectricTestRunner.class)
public class DateRangeMetadataTranslatorTest {
    /** 2020-01-01T00:00:00Z, the session start. */
    private static final long SESSION_START_MS = 1_577_836_800_000L;

    /**
     * Collects the source events the translator emits, such as MetadataParsed.
     */
    private final SourceEventRecorder emitter = new SourceEventRecorder();
    /**
     * Collects the warnings passed to the deficiency service's emit.
     */
    private final List<SourceEvent> warnings = new ArrayList<>();
    /**
     * The translator schedules metadata here, and the tests drive it through advanceTo.
     */
    private final SortedTimedEventQueue<MetadataHolder> schedule = new SortedTimedEventQueue<>();
    /**
     * Holds the start time of each entry the queue fires, in microseconds.
     */
    private final List<Long> fired = new ArrayList<>();

    /**
     * Only the flag passed to the playlist differs between the tests; the tag lines are the same
     * in both.
     */
    private DateRangeMetadataTranslator translate(boolean hasProgramDateTime) {
        SourceStore store = new SourceStore(
                new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                        new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.FALSE))),
                new SourceState("s"));
        // The program date time equals the session start, and the date range starts 10 s later and
        // lasts 5 s.
        List<String> tags = Arrays.asList("#EXTM3U", "#EXT-X-PROGRAM-DATE-TIME:2020-01-01T00:00:00.000Z",
                "#EXT-X-DATERANGE:ID=\"ad-1\",CLASS=\"ad\",START-DATE=\"2020-01-01T00:00:10.000Z\",DURATION=5.0");
        HlsMediaPlaylist media = new HlsMediaPlaylist(0, "https://cdn.test/media.m3u8", tags, 0, 0, false, 0, 3,
                6_000_000L, 0, false, true, hasProgramDateTime, Collections.emptyList(), null);
        HlsManifest manifest = new HlsManifest(new HlsMultivariantPlaylist("https://cdn.test/main.m3u8",
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), false), media);
        // The 60_000_000 us (60 s) timeline carries the manifest, which is how the tags reach the
        // translator.
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(60_000_000L, true, false, false, manifest,
                new MediaItem.Builder().setUri("https://cdn.test/main.m3u8").setTag("s").build());
        // Only getCurrentTimeline answers with the timeline; every other engine call returns null.
        PlayerEngine engine = (PlayerEngine) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlayerEngine.class},
                (proxy, method, args) -> method.getName().equals("getCurrentTimeline") ? timeline : null);
        // Warnings are recorded, and errors are ignored.
        DeficiencyService2 deficiency = new DeficiencyService2() {
            @Override
            public void emit(SourceEvent event) {
                warnings.add(event);
            }

            @Override
            public void reportError(SourceErrorCode code, Throwable cause, String... messages) {
            }
        };
        schedule.setListener((start, holder) -> {
            fired.add(start);
            return null;
        });
        DateRangeMetadataTranslator translator = new DateRangeMetadataTranslator("s", new ScopeProviderImpl(), store, emitter,
                engine, schedule, new DefaultDateRangeParser(new HlsDateRangeTagParser(new HlsAttributeListParser()),
                new DefaultDateRangeDurationResolver()), deficiency);
        // The window information is dispatched after the translator exists, with a session start
        // equal to the program date time and a 60_000 ms duration.
        store.dispatch(new SourceAction.SetWindowInformation("s",
                new VodWindowInformation(0, SESSION_START_MS, SESSION_START_MS, false, 60_000, null)));
        // This lets work posted to the main looper run before the tests assert.
        shadowOf(Looper.getMainLooper()).idle();
        return translator;
    }

    @Test
    public void aDateRangeFiresItsMetadataOnceWhilePlaybackIsInside() {
        DateRangeMetadataTranslator translator = translate(true);

        // The range starts 10 s after the program date time, which is also the session start, so
        // its startTime is 10.0 s.
        SourceEvent.MetadataParsed parsed = (SourceEvent.MetadataParsed) emitter.events.get(0);
        assertEquals("DATERANGE", parsed.type);
        assertEquals(10.0, parsed.metadata.startTime, 1e-6);
        // Playback moves through the range (10 s to 15 s): it fires once, on entering it.
        for (long positionUs = 9_000_000L; positionUs <= 20_000_000L; positionUs += 1_000_000L) {
            // Positions run from 9 s to 20 s in 1 s steps, so the queue passes through the range
            // from 10 s to 15 s and beyond it.
            schedule.advanceTo(positionUs);
        }
        // Only the entry at 10_000_000 us fired, and it fired once.
        assertEquals(Collections.singletonList(10_000_000L), fired);
        translator.dispose();
    }

    @Test
    public void dateRangesWithoutProgramDateTimeAreReportedAndNotScheduled() {
        // The translator is disposed right after setup, since only what it did during setup is
        // checked.
        translate(false).dispose();

        assertTrue(emitter.events.isEmpty());
        // Without a program date time the range is reported as a MetadataParsingFailed warning.
        assertEquals(SourceWarningCode.MetadataParsingFailed, ((SourceEvent.Warning) warnings.get(0)).code);
        for (long positionUs = 0; positionUs <= 20_000_000L; positionUs += 1_000_000L) {
            schedule.advanceTo(positionUs);
        }
        assertTrue(fired.isEmpty());
    }
}
