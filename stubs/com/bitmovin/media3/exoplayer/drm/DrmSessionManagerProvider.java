/** Stand-in: the media engine's DrmSessionManagerProvider (get / b = the manager for a media item). */
package com.bitmovin.media3.exoplayer.drm;

import com.bitmovin.media3.common.MediaItem;

public interface DrmSessionManagerProvider {
    DrmSessionManager createDrmSessionManagerForItem(MediaItem mediaItem);

    default DrmSessionManager get(MediaItem mediaItem) {
        return createDrmSessionManagerForItem(mediaItem);
    }

    default DrmSessionManager b(MediaItem mediaItem) {
        return get(mediaItem);
    }
}
