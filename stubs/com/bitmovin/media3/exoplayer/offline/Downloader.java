/** Stand-in: the media engine's Downloader (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public interface Downloader {
    public interface ProgressListener {
    }
}
