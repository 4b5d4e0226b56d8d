/*
 * Interface for objects that build a Media3 MediaSource from a DrmSessionManagerProvider.
 */
package com.bitmovin.player.core.sources;

import com.bitmovin.media3.exoplayer.drm.DrmSessionManagerProvider;
import com.bitmovin.media3.exoplayer.source.MediaSource;

public interface MediaSourceFactory {
    MediaSource createMediaSource(DrmSessionManagerProvider drmSessionManagerProvider);
}
