/*
 * Plays a full player made by Player.create against loopback content, with a schedule mixing an
 * IMA pre roll, a progressive mid roll, a failing IMA mid roll and an IMA ad added after play.
 * createPlayer serves the segment bytes, records each ad event as a readable string in adEvents
 * and loads a 12 s HLS content playlist, and the tests compare those strings in order. playUntil
 * moves the shadowed clock and drains the main looper, so playback advances only while it runs.
 */
package com.bitmovin.player.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.advertising.AdvertisingConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.di.LoopbackPlayerTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Progressive and IMA ads in one schedule through the public API, behind the licence check: each ad
 * reports its own events, whichever kind played before it. Ads are 2 s HLS clips served on loopback;
 * the clock is moved on in steps of 100 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class MixedAdScheduleTest extends LoopbackPlayerTest {
    private final List<String> adEvents = new ArrayList<>();

    /**
     * Builds one inline linear VAST ad of 2 s; a null skip offset leaves out the skipoffset
     * attribute, so that ad cannot be skipped.
     */
    private static String vastAd(String id, String skipOffset, String media) {
        return "<Ad id=\"" + id + "\"><InLine><AdSystem>test</AdSystem><AdTitle>" + id + "</AdTitle><Creatives><Creative><Linear"
                + (skipOffset == null ? "" : " skipoffset=\"" + skipOffset + "\"") + "><Duration>00:00:02.000</Duration><MediaFiles>"
                + "<MediaFile type=\"application/x-mpegURL\" width=\"640\" height=\"360\">" + media + "</MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives></InLine></Ad>";
    }

    private static String hls(int seconds) {
        // A complete VOD playlist of one-second segments s0.ts, s1.ts, and so on, all answered by
        // the single serve call in createPlayer.
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n");
        for (int i = 0; i < seconds; i++) {
            playlist.append("#EXTINF:1.0,\ns").append(i).append(".ts\n");
        }
        return playlist.append("#EXT-X-ENDLIST\n").toString();
    }

    /** The progressive ad by its media, an IMA ad by its VAST id. */
    private static String label(Ad ad) {
        return ad == null ? "no ad" : ad.getMediaFileUrl().endsWith("/spot.m3u8") ? "spot" : ad.getId();
    }

    private static String label(AdBreak adBreak) {
        return adBreak == null ? "no break" : "at " + adBreak.getScheduleTime();
    }

    private Player createPlayer(AdItem... schedule) {
        // The playlists' segments (s0.ts, s1.ts, ...): read, not demuxed, so no load waits on a retry.
        serve("/s", new byte[188]);
        Player player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), new AdvertisingConfig(List.of(schedule), 0), null, null, null, null, null, null));
        player.on(PlayerEvent.AdBreakStarted.class, e -> adEvents.add("AdBreakStarted " + label(e.adBreak)));
        player.on(PlayerEvent.AdStarted.class, e -> adEvents.add("AdStarted " + e.clientType + " " + e.position + " "
                + e.timeOffset + " " + label(e.ad)));
        player.on(PlayerEvent.AdQuartile.class, e -> adEvents.add("AdQuartile " + e.quartile));
        player.on(PlayerEvent.AdSkipped.class, e -> adEvents.add("AdSkipped " + label(e.ad)));
        player.on(PlayerEvent.AdFinished.class, e -> adEvents.add("AdFinished " + label(e.ad)));
        player.on(PlayerEvent.AdBreakFinished.class, e -> adEvents.add("AdBreakFinished " + label(e.adBreak)));
        player.on(PlayerEvent.AdError.class, e -> adEvents.add("AdError"));
        // PlaybackFinished goes into the inherited event list that saw() checks, marking the end
        // of content.
        player.on(PlayerEvent.PlaybackFinished.class, events::add);
        player.load(new SourceConfig(url("/content.m3u8"), SourceType.Hls));
        return player;
    }

    /**
     * Moves the clock on in steps of 100 ms until the condition holds, for at most 60 s of playback:
     * the clips load on real threads, so a slow load must not use up the schedule's 20 s.
     */
    private void playUntil(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 600 && !condition.getAsBoolean(); step++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep gives the loader threads wall time, which the shadowed clock does
            // not.
            Thread.sleep(10);
        }
    }

    @Test
    public void aMixedScheduleReportsEachAdsOwnEvents() throws Exception {
        serve("/content.m3u8", hls(12));
        serve("/clip.m3u8", hls(2));
        serve("/spot.m3u8", hls(2));
        // pre.xml holds two ads on the 2 s clip: a1, skippable after 1 s, and a2, which has no
        // skip offset.
        serve("/pre.xml", "<VAST version=\"3.0\">" + vastAd("a1", "00:00:01", url("/clip.m3u8"))
                + vastAd("a2", null, url("/clip.m3u8")) + "</VAST>");
        serve("/late.xml", "<VAST version=\"3.0\">" + vastAd("a3", null, url("/clip.m3u8")) + "</VAST>");
        // The spot playlist is played directly at 3 s; /missing.xml is never served, so the break
        // at 5 s fails to load.
        Player player = createPlayer(new AdItem("pre", new AdSource(AdSourceType.Ima, url("/pre.xml"))),
                new AdItem("3", new AdSource(AdSourceType.Progressive, url("/spot.m3u8"))),
                new AdItem("5", new AdSource(AdSourceType.Ima, url("/missing.xml"))));
        player.play();
        // Added after play, yet it still becomes the break at 8 s of the 12 s content.
        player.scheduleAd(new AdItem("8", new AdSource(AdSourceType.Ima, url("/late.xml"))));

        // The first ad is skipped once it is past its skip offset (1 s), at its midpoint.
        playUntil(() -> adEvents.contains("AdQuartile MidPoint"));
        player.skipAd();
        // Runs until the content itself ends, by which time every later break has come due.
        playUntil(() -> saw(PlayerEvent.PlaybackFinished.class));

        List<String> quartiles = List.of("AdQuartile FirstQuartile", "AdQuartile MidPoint", "AdQuartile ThirdQuartile");
        // The skipped a1 has no ThirdQuartile and no AdFinished; a2 follows in the same break at
        // 0.0 with all three quartiles.
        List<String> expected = new ArrayList<>(List.of("AdBreakStarted at 0.0", "AdStarted Ima pre 0.0 a1",
                "AdQuartile FirstQuartile", "AdQuartile MidPoint", "AdSkipped a1", "AdStarted Ima pre 0.0 a2"));
        expected.addAll(quartiles);
        expected.addAll(List.of("AdFinished a2", "AdBreakFinished at 0.0", "AdBreakStarted at 3.0", "AdStarted Progressive 3 3.0 spot"));
        expected.addAll(quartiles);
        // The failing tag gives only AdError, with no start or finish of a break at 5 s.
        expected.addAll(List.of("AdFinished spot", "AdBreakFinished at 3.0", "AdError", "AdBreakStarted at 8.0", "AdStarted Ima 8 8.0 a3"));
        expected.addAll(quartiles);
        expected.addAll(List.of("AdFinished a3", "AdBreakFinished at 8.0"));
        assertEquals(expected, adEvents);
        player.destroy();
    }

    @Test
    public void anImaAdIsNotSkippedBeforeItsProgressIsKnown() throws Exception {
        serve("/content.m3u8", hls(12));
        // The 4 KB file has no readable duration, so the ad's progress stays unknown.
        serve("/pre.xml", "<VAST version=\"3.0\">" + vastAd("a1", "00:00:01", url("/video.mp4")) + "</VAST>");
        Player player = createPlayer(new AdItem("pre", new AdSource(AdSourceType.Ima, url("/pre.xml"))));
        player.play();
        playUntil(() -> adEvents.contains("AdStarted Ima pre 0.0 a1"));
        // Two seconds of clock take the ad past its 1 s skip offset, yet the skip below has no
        // effect.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        player.skipAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(adEvents.contains("AdSkipped a1"));
        // The player still reports an ad, so the skip neither ended the ad nor its break.
        assertTrue(player.isAd());
        player.destroy();
    }
}
