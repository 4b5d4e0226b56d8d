/*
 * Checks that the WebVTT thumbnail parser turns each cue of a track into one thumbnail. Each
 * thumbnail gets its cue times in seconds, a tile rectangle from an xywh fragment, and an image
 * URI resolved against the track's own URI.
 */
package com.bitmovin.player.core.thumbnail2;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebvttParserTest {

    /** A WebVTT thumbnail track gives one thumbnail per cue: its times, its tile and its image next to the track. */
    @Test
    public void parsesSpriteTilesRelativeToTheTrack() {
        // The first two cues share one sprite and differ only in the x offset of their tile. The
        // third names an image in a subdirectory, with no fragment.
        String vtt = "WEBVTT\n\n"
                + "00:00:00.000 --> 00:00:05.000\nsprite-0.jpg#xywh=0,0,160,90\n\n"
                + "00:00:05.000 --> 00:00:10.000\nsprite-0.jpg#xywh=160,0,160,90\n\n"
                + "00:00:10.000 --> 00:00:15.000\nimages/single.jpg\n";
        @SuppressWarnings("unchecked")
        List<Thumbnail> thumbnails = (List<Thumbnail>) new WebvttParser().parse(
                Uri.parse("https://cdn.test/thumbs/track.vtt"),
                new ByteArrayInputStream(vtt.getBytes(StandardCharsets.UTF_8)));

        assertEquals(3, thumbnails.size());
        Thumbnail second = thumbnails.get(1);
        // A cue start of 00:00:05.000 must come out as 5.0 seconds, within 1e-9.
        assertEquals(5.0, second.start, 1e-9);
        assertEquals(10.0, second.end, 1e-9);
        assertEquals(160, second.x);
        assertEquals(90, second.height);
        // sprite-0.jpg resolves against .../thumbs/track.vtt to the track's directory, and the
        // #xywh fragment is not part of the base URI.
        assertEquals("https://cdn.test/thumbs/sprite-0.jpg", second.baseUri.toString());
        Thumbnail whole = thumbnails.get(2);
        assertEquals("https://cdn.test/thumbs/images/single.jpg", whole.uri.toString());
        // A cue without a fragment gets -1 as its width, where the tile cues carry 160.
        assertEquals(-1, whole.width);
    }
}
