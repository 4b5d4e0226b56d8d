/** Stand-in: the media engine's DefaultAllocator: a pool of fixed-size byte buffers. */
package com.bitmovin.media3.exoplayer.upstream;

import java.util.ArrayDeque;

public final class DefaultAllocator implements Allocator {
    public static final int DEFAULT_INDIVIDUAL_ALLOCATION_LENGTH = 64 * 1024;

    public final int individualAllocationSize;
    private final ArrayDeque<byte[]> available = new ArrayDeque<>();
    private int allocatedCount;

    public DefaultAllocator() {
        this(DEFAULT_INDIVIDUAL_ALLOCATION_LENGTH);
    }

    public DefaultAllocator(int individualAllocationSize) {
        this.individualAllocationSize = individualAllocationSize;
    }

    @Override
    public synchronized byte[] allocate() {
        allocatedCount++;
        byte[] buffer = available.poll();
        return buffer != null ? buffer : new byte[individualAllocationSize];
    }

    @Override
    public synchronized void release(byte[] allocation) {
        allocatedCount--;
        available.push(allocation);
    }

    @Override
    public synchronized int getTotalBytesAllocated() {
        return allocatedCount * individualAllocationSize;
    }

    @Override
    public int getIndividualAllocationLength() {
        return individualAllocationSize;
    }

    /** Drops the pooled buffers. */
    public synchronized void reset() {
        // Always empties the pool; the library's reset trims only when built with trimOnReset,
        // which each of its constructors takes.
        available.clear();
    }
}
