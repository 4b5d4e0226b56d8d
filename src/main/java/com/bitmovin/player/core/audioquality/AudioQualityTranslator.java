/*
 * For each track of the group, translate asks isHandled whether some audio renderer carries the
 * group and reports that track handled, then builds an AudioQuality from the track's format.
 * Unhandled tracks are skipped, so the list may be empty, and it always is when mappedTrackInfo is
 * null.
 */
package com.bitmovin.player.core.audioquality;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Turns the formats of one audio track group into the track's audio qualities. Only formats an
 * audio renderer fully handles (FORMAT_HANDLED) become qualities; the label is the bitrate in
 * kbps, for example "128kbps" for 128000 bit/s.
 */
public class AudioQualityTranslator {
    /**
     * Compared with getRendererType; 1 is the media3 audio track type.
     */
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int FORMAT_HANDLED = 4;

    public List<AudioQuality> translate(TrackGroup group, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        List<AudioQuality> qualities = new ArrayList<>();
        for (int track = 0; track < group.length; track++) {
            if (!isHandled(group, track, mappedTrackInfo)) {
                continue;
            }
            Format format = group.getFormat(track);
            // A null format id gets a fresh random UUID, so the same format translated twice
            // yields two different ids.
            String id = format.id != null ? format.id : UUID.randomUUID().toString();
            // Integer division truncates: 127999 bit/s gives "127kbps", and a bitrate of -1 gives
            // "0kbps".
            qualities.add(new AudioQuality(id, (format.bitrate / 1000) + "kbps", format.bitrate, format.codecs));
        }
        return qualities;
    }

    private static boolean isHandled(TrackGroup group, int track, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        if (mappedTrackInfo == null) {
            return false;
        }
        // Non-audio renderers are skipped, and the first audio renderer that reports the track
        // handled ends the search.
        for (int renderer = 0; renderer < mappedTrackInfo.getRendererCount(); renderer++) {
            if (mappedTrackInfo.getRendererType(renderer) != TRACK_TYPE_AUDIO) {
                continue;
            }
            TrackGroupArray groups = mappedTrackInfo.getTrackGroups(renderer);
            // Negative when this renderer does not carry the group, which the groupIndex check
            // guards against.
            int groupIndex = groups.indexOf(group);
            if (groupIndex >= 0 && mappedTrackInfo.a(renderer, groupIndex, track) == FORMAT_HANDLED) {
                return true;
            }
        }
        return false;
    }
}
