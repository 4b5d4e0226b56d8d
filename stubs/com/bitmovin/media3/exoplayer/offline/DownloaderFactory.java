/** Stand-in: the media engine's DownloaderFactory (a = createDownloader). */
package com.bitmovin.media3.exoplayer.offline;

public interface DownloaderFactory {
    Downloader a(DownloadRequest request);

    default Downloader createDownloader(DownloadRequest request) {
        return a(request);
    }
}
