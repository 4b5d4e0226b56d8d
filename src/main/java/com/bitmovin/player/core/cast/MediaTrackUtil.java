package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The selectable tracks of one kind in the receiver's media status: audio tracks, or text
 * (subtitle) tracks. An absent status has none.
 */
public final class MediaTrackUtil {
    private MediaTrackUtil() {
    }

    public static List<MediaTrack> selectAudio(fb.p_2 mediaStatus) {
        return tracksOfType(mediaStatus, MediaTrack.TYPE_AUDIO);
    }

    public static List<MediaTrack> selectSubtitle(fb.p_2 mediaStatus) {
        return tracksOfType(mediaStatus, MediaTrack.TYPE_TEXT);
    }

    private static List<MediaTrack> tracksOfType(fb.p_2 mediaStatus, int type) {
        List<MediaTrack> result = new ArrayList<>();
        if (mediaStatus == null) {
            return result;
        }
        for (MediaTrack track : mediaStatus.getMediaTracks()) {
            if (track.getType() == type) {
                result.add(track);
            }
        }
        return result;
    }
}
