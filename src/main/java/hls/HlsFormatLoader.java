package hls;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.player.core.offline.OfflineDownloadHelper;
import com.bitmovin.player.core.offline4.DrmLicenseUpdateTask;

import java.io.IOException;

/**
 * For the licence task: waits until the helper's HLS preparation ends, then returns the first
 * format (over all periods and track groups) that carries DRM init data, or null. A failed
 * preparation throws IOException.
 */
public final class HlsFormatLoader {
    public final DrmLicenseUpdateTask task;

    public HlsFormatLoader(DrmLicenseUpdateTask task) {
        this.task = task;
    }

    public Format invoke(OfflineDownloadHelper helper) throws IOException, InterruptedException {
        while (!helper.prepared && !helper.failed) {
            Thread.sleep(10);
        }
        DownloadHelper downloadHelper = helper.downloadHelper;
        if (helper.failed || downloadHelper == null) {
            throw new IOException("Preparing the HLS source failed");
        }
        for (int period = 0; period < downloadHelper.getPeriodCount(); period++) {
            TrackGroupArray groups = downloadHelper.getTrackGroups(period);
            for (int g = 0; g < groups.length; g++) {
                TrackGroup group = groups.a(g);
                for (Format format : group.M) {
                    if (format.X != null) {
                        return format;
                    }
                }
            }
        }
        return null;
    }
}
