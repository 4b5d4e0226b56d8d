package com.bitmovin.player.core.decoder;

import android.net.Uri;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleDecoderException;
import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import java.net.URI;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a WebVTT thumbnail track. Each cue names an image, relative to the track's own URI, with
 * an optional "#xywh=x,y,w,h" fragment for one tile of a sprite sheet; the cue's times become the
 * thumbnail's. Without the fragment the whole image is meant: x and y are 0, width and height -1.
 */
public final class WebvttTextDecoder implements TextDecoder {
    private static final Pattern XYWH = Pattern.compile("#xywh=(\\d+),(\\d+),(\\d+),(\\d+)\\s*$");

    public final WebvttDecoder decoder;

    public WebvttTextDecoder(WebvttDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public List<Thumbnail> decode(byte[] bytes, String uri) {
        Subtitle subtitle;
        try {
            subtitle = decoder.decode(bytes, bytes.length, true);
        } catch (SubtitleDecoderException e) {
            throw new IllegalArgumentException("Could not decode WebVTT thumbnails from " + uri, e);
        }
        // Start time of each cue while it shows; a cue ends at the first event time without it.
        Map<Cue, Long> startsUs = new IdentityHashMap<>();
        List<Thumbnail> thumbnails = new ArrayList<>();
        int count = subtitle.getEventTimeCount();
        for (int index = 0; index < count; index++) {
            long timeUs = subtitle.getEventTime(index);
            List<Cue> showing = subtitle.getCues(timeUs);
            for (Cue cue : new ArrayList<>(startsUs.keySet())) {
                if (!containsSame(showing, cue)) {
                    thumbnails.add(toThumbnail(cue, startsUs.remove(cue), timeUs, uri));
                }
            }
            for (Cue cue : showing) {
                if (!startsUs.containsKey(cue)) {
                    startsUs.put(cue, timeUs);
                }
            }
        }
        thumbnails.sort((a, b) -> Double.compare(a.start, b.start));
        return thumbnails;
    }

    private static boolean containsSame(List<Cue> cues, Cue cue) {
        for (Cue candidate : cues) {
            if (candidate == cue) {
                return true;
            }
        }
        return false;
    }

    private static Thumbnail toThumbnail(Cue cue, long startUs, long endUs, String trackUri) {
        String text = cue.text == null ? "" : cue.text.toString().trim();
        int x = 0;
        int y = 0;
        int width = -1;
        int height = -1;
        Matcher matcher = XYWH.matcher(text);
        if (matcher.find()) {
            x = Integer.parseInt(matcher.group(1));
            y = Integer.parseInt(matcher.group(2));
            width = Integer.parseInt(matcher.group(3));
            height = Integer.parseInt(matcher.group(4));
        }
        String resolved = URI.create(trackUri).resolve(text.replace(" ", "%20")).toString();
        return new Thumbnail(startUs / 1_000_000.0, endUs / 1_000_000.0, x, y, width, height, Uri.parse(resolved), text);
    }
}
