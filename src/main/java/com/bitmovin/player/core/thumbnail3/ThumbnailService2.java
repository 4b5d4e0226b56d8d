/*
 * Contract to load the segments of thumbnail tracks, look up a thumbnail by time and resolution,
 * and clear what was loaded.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.mime.Resolution;

import java.util.List;

public interface ThumbnailService2 {

    void clear();

    Thumbnail getThumbnail(double d, Resolution resolution);

    void loadSegments(List<? extends ThumbnailTrack2> list);
}
