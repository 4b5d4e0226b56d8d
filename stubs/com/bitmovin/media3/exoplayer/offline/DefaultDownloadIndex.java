/** Stand-in: the media engine's DefaultDownloadIndex (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public class DefaultDownloadIndex implements WritableDownloadIndex {
}
