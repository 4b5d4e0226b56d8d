package com.bitmovin.player.core.offline2;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;

/** The offline content options a downloader builds for its content (audio, video, text, thumbnail). */
public interface OfflineOptions extends OfflineContentOptions {
}
