/*
 * Contract for supplying offline content options, turning chosen options into download requests
 * and track ids, and releasing held resources.
 */
package com.bitmovin.player.core.downloads;

import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;

import java.util.List;

public interface OfflineRequestProvider {
    OfflineContentOptions getContentOptions();

    List<DownloadRequest> buildRequests(OfflineContentOptions offlineContentOptions);

    List<String> getTrackIds(OfflineContentOptions offlineContentOptions);

    void release();
}
