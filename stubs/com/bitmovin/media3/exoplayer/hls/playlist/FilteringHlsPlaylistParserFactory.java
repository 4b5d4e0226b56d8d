/** Stand-in: the media engine's FilteringHlsPlaylistParserFactory (exoplayer.hls.playlist); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls.playlist;

public class FilteringHlsPlaylistParserFactory implements HlsPlaylistParserFactory {
}
