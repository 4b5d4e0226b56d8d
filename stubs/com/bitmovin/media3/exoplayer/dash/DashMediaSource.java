/** Stand-in: the media engine's DashMediaSource (exoplayer.dash); only what the project calls. */
package com.bitmovin.media3.exoplayer.dash;

public class DashMediaSource {
    public static class Factory {
    }
}
