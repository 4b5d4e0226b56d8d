/** Stand-in: the media engine's Downloader: downloads one request, reporting progress. */
package com.bitmovin.media3.exoplayer.offline;

import java.io.IOException;

public interface Downloader {
    void download(ProgressListener progressListener) throws IOException, InterruptedException;

    void cancel();

    void remove();

    /** Told the progress of a download. */
    interface ProgressListener {
        void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded);
    }
}
