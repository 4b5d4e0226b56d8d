package com.bitmovin.player.core.upstream;

import com.bitmovin.media3.exoplayer.upstream.Allocator;

/**
 * An allocator that hands every call on to {@link #allocator}, which is set after the period that
 * uses it was made.
 */
public final class AllocatorHolder implements Allocator {
    public Allocator allocator;

    private Allocator require() {
        Allocator current = allocator;
        if (current == null) {
            throw new IllegalStateException("No allocator set yet");
        }
        return current;
    }

    @Override
    public byte[] allocate() {
        return require().allocate();
    }

    @Override
    public void release(byte[] allocation) {
        require().release(allocation);
    }

    @Override
    public int getTotalBytesAllocated() {
        return require().getTotalBytesAllocated();
    }

    @Override
    public int getIndividualAllocationLength() {
        return require().getIndividualAllocationLength();
    }
}
