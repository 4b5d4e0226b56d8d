/** Stand-in: the media engine's DownloadProgress: bytes downloaded and percent (C.PERCENTAGE_UNSET = -1). */
package com.bitmovin.media3.exoplayer.offline;

public final class DownloadProgress {
    public volatile long bytesDownloaded;
    public volatile float percentDownloaded = -1f;
}
