/** Stand-in: the media engine's HlsSampleStreamWrapper (exoplayer.hls); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls;

public class HlsSampleStreamWrapper {
    public interface Callback {
    }
}
