/** Stand-in: the media engine's HlsMediaSource (exoplayer.hls); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls;

public class HlsMediaSource {
    public static class Factory {
    }
}
