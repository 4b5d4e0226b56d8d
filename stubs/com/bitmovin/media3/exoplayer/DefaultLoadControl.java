/**
 * Stand-in: the media engine's DefaultLoadControl (fork shape: ctor (Allocator, boolean)); keeps loading until
 * the buffer holds maxBufferUs, then waits until it falls under minBufferUs.
 */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {
    public static final long DEFAULT_MIN_BUFFER_US = 50_000_000L;
    public static final long DEFAULT_MAX_BUFFER_US = 50_000_000L;

    public final Allocator allocator;
    public final boolean prioritizeTimeOverSizeThresholds;
    public long minBufferUs = DEFAULT_MIN_BUFFER_US;
    public long maxBufferUs = DEFAULT_MAX_BUFFER_US;
    /** isLoading as last decided. */
    public boolean isLoading;

    public DefaultLoadControl() {
        this(new DefaultAllocator(), true);
    }

    public DefaultLoadControl(Allocator allocator, boolean prioritizeTimeOverSizeThresholds) {
        this.allocator = allocator;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        long minUs = minBufferUs;
        if (playbackSpeed > 1.0f) {
            minUs = Math.min((long) (minUs * (double) playbackSpeed), maxBufferUs);
        }
        if (bufferedDurationUs < Math.max(minUs, 500_000L)) {
            isLoading = true;
        } else if (bufferedDurationUs >= maxBufferUs) {
            isLoading = false;
        }
        return isLoading;
    }

    /** reset(resetAllocator): forgets the loading decision. */
    public void j(boolean resetAllocator) {
        isLoading = false;
        if (resetAllocator && allocator instanceof DefaultAllocator) {
            ((DefaultAllocator) allocator).reset();
        }
    }
}
