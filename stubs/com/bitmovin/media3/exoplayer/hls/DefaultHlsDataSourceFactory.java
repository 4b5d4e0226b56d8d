/** Stand-in: the media engine's DefaultHlsDataSourceFactory (exoplayer.hls); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls;

public class DefaultHlsDataSourceFactory implements HlsDataSourceFactory {
}
