/** Stand-in: the media engine's HlsMediaPlaylist (exoplayer.hls.playlist); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls.playlist;

public class HlsMediaPlaylist extends HlsPlaylist {
    public static class Segment {
    }

    public static class ServerControl {
    }
}
