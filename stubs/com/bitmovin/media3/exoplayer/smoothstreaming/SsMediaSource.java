/** Stand-in: the media engine's SsMediaSource (exoplayer.smoothstreaming); only what the project calls. */
package com.bitmovin.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    public static class Factory {
    }
}
