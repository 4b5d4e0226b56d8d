/** Stand-in: the media engine's DownloadService (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public class DownloadService {
    public static class DownloadManagerHelper {
    }
}
