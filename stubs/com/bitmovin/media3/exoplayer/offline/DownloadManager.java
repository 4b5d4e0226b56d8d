/** Stand-in: the media engine's DownloadManager (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public class DownloadManager {
    public interface Listener {
    }

    public static class InternalHandler {
    }

    public static class DownloadUpdate {
    }
}
