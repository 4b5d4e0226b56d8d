/** Stand-in: the media engine's HlsExtractorFactory (exoplayer.hls); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls;

public interface HlsExtractorFactory {
}
