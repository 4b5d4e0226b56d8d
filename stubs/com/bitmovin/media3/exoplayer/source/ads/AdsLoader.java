/** Stand-in: the media engine's AdsLoader (exoplayer.source.ads); only what the project calls. */
package com.bitmovin.media3.exoplayer.source.ads;

public interface AdsLoader {
}
