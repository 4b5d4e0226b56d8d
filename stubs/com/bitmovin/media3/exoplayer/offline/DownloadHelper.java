/** Stand-in: the media engine's DownloadHelper (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public class DownloadHelper {
    public interface Callback {
    }

    public static class MediaPreparer {
    }
}
