package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

/** Makes the thumbnail for a time inside one image segment, from the segment's tile map. */
public interface ThumbnailFactory {
    Thumbnail createThumbnail(double time, ThumbnailTileData tileData, ThumbnailSegmentData segmentData);
}
