/*
 * Extends the media3 DrmSessionManagerProvider contract with a no-argument method that builds a
 * DrmSessionManager without a MediaItem.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManagerProvider;

public interface CustomDrmSessionManagerProvider extends DrmSessionManagerProvider {
    DrmSessionManager createDrmSessionManager();
}
