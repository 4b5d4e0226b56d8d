package com.bitmovin.player.core.source;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

/** The formats of a track group as a list, in group order. */
public final class TrackGroupFormatAccessor {
    private TrackGroupFormatAccessor() {
    }

    public static List<Format> getFormats(TrackGroup trackGroup) {
        List<Format> formats = new ArrayList<>(trackGroup.length);
        for (int index = 0; index < trackGroup.length; index++) {
            formats.add(trackGroup.getFormat(index));
        }
        return formats;
    }
}
