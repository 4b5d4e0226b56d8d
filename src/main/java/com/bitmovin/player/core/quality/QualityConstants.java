/*
 * Re-exposes VideoQualityProvider.AUTO, the shared auto video quality, as a constant on this
 * class.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;

public final class QualityConstants {
    public static final VideoQuality AUTO_VIDEO_QUALITY = VideoQualityProvider.AUTO;
}
