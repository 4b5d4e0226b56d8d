package com.bitmovin.player.api.media.thumbnail;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.TrackType;

/** A thumbnail track of a source, given by the URL of its WebVTT or image playlist. */
public class ThumbnailTrack extends Track {
    public ThumbnailTrack(String url) {
        this(url, java.util.UUID.randomUUID().toString());
    }

    public ThumbnailTrack(String url, String id) {
        super(url, TrackType.Thumbnail, null, id, false, null, null);
    }
}
