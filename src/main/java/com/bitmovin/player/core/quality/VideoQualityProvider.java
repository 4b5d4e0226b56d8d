/*
 * Interface for disposable components that report the selected video quality. It also defines the
 * shared AUTO quality: id and label "auto", -1 for bitrate, frame rate, width and height, and null
 * codecs, built once when the interface initializes.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;

public interface VideoQualityProvider extends Disposable {
    static VideoQuality createAutoQuality() {
        AutoQualityHolder holder = AutoQualityHolder.INSTANCE;
        return new VideoQuality("auto", "auto", -1, null, -1f, -1, -1);
    }

    VideoQuality AUTO = createAutoQuality();

    VideoQuality getSelectedQuality();

    final class AutoQualityHolder {
        public static final AutoQualityHolder INSTANCE = new AutoQualityHolder();

        private AutoQualityHolder() {}
    }
}
