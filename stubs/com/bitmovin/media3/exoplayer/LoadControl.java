/** Stand-in: the media engine's LoadControl; decides whether the player keeps buffering. */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.exoplayer.upstream.Allocator;

public interface LoadControl {
    boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed);

    Allocator getAllocator();
}
