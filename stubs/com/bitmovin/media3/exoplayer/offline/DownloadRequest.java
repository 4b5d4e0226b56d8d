/** Stand-in: the media engine's DownloadRequest (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public class DownloadRequest {
    public static class Builder {
    }
}
