/** Stand-in: the media engine's HlsPlaylistParserFactory (exoplayer.hls.playlist); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls.playlist;

public interface HlsPlaylistParserFactory {
}
