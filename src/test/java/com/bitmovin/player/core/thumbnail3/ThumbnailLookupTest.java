package com.bitmovin.player.core.thumbnail3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.mime.Resolution;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailLookupTest {

    private static Thumbnail thumb(double start, double end, String url) {
        return new Thumbnail(start, end, 0, 0, 160, 90, Uri.parse(url), url);
    }

    /** DASH image tiles: a 5x2 tile map over a 10 s segment gives tile 7 (column 2, row 1) at 17.5 s. */
    @Test
    public void dashTileForTime() {
        ThumbnailTileData tiles = new ThumbnailTileData(new Resolution(160, 90), 5, 2);
        ThumbnailSegmentData segment = new ThumbnailSegmentData(10.0, 10.0, "https://cdn.test/tiles-1.jpg");
        Thumbnail t = new SegmentThumbnailCreator().createThumbnail(17.5, tiles, segment);
        assertEquals(17.0, t.start, 1e-9);
        assertEquals(18.0, t.end, 1e-9);
        assertEquals(320, t.x);
        assertEquals(90, t.y);
        assertEquals("https://cdn.test/tiles-1.jpg", t.uri.toString());
    }

    /** The thumbnail for a time comes from the track closest to the screen size; times outside give none. */
    @Test
    public void thumbnailForTimeFromClosestTrack() {
        Thumbnail small0 = thumb(0, 10, "https://cdn.test/s0.jpg");
        Thumbnail small1 = thumb(10, 20, "https://cdn.test/s1.jpg");
        Thumbnail large0 = thumb(5, 10, "https://cdn.test/l0.jpg");
        Thumbnail large1 = thumb(10, 20, "https://cdn.test/l1.jpg");
        ThumbnailTrackSelector selector = new ThumbnailTrackSelector();
        selector.loadSegments(Arrays.asList(
                new ThumbnailTrack2.AdaptiveThumbnailTrack(Arrays.asList(small0, small1), new Resolution(160, 90)),
                new ThumbnailTrack2.AdaptiveThumbnailTrack(Arrays.asList(large0, large1), new Resolution(1280, 720))));

        assertSame(small1, selector.getThumbnail(12.0, new Resolution(320, 180)));
        assertSame(large1, selector.getThumbnail(15.0, new Resolution(1920, 1080)));
        // A time before the first thumbnail and one after the last give no thumbnail.
        assertNull(selector.getThumbnail(2.0, new Resolution(1280, 720)));
        assertNull(selector.getThumbnail(25.0, new Resolution(1280, 720)));
        // On a shared boundary the earlier thumbnail wins.
        assertSame(large0, selector.getThumbnail(10.0, new Resolution(1280, 720)));

        selector.clear();
        assertNull(selector.getThumbnail(12.0, new Resolution(320, 180)));
        selector.loadSegments(Collections.singletonList(
                new ThumbnailTrack2.SingleQualityThumbnailTrack(Collections.singletonList(small0))));
        assertSame(small0, selector.getThumbnail(3.0, new Resolution(1280, 720)));
    }
}
