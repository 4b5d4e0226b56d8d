/** Stand-in: the media engine's WritableDownloadIndex (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public interface WritableDownloadIndex {
}
