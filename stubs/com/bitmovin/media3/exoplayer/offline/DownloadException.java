/** Stand-in: the media engine's DownloadException (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public class DownloadException extends java.io.IOException {
}
