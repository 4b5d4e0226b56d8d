/** Stand-in: the media engine's VideoFrameReleaseHelper (exoplayer.video); only what the project calls. */
package com.bitmovin.media3.exoplayer.video;

public class VideoFrameReleaseHelper {
    public interface DisplayHelper {
    }
}
