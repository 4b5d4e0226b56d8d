/** Stand-in: the media engine's DefaultDownloaderFactory (exoplayer.offline); only what the project calls. */
package com.bitmovin.media3.exoplayer.offline;

public class DefaultDownloaderFactory implements DownloaderFactory {
}
