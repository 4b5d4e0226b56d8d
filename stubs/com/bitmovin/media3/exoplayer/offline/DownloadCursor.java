/** Stand-in: the media engine's DownloadCursor (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public interface DownloadCursor {
}
