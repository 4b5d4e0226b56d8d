/** Stand-in: the media engine's Allocator: hands out and takes back media buffers. */
package com.bitmovin.media3.exoplayer.upstream;

public interface Allocator {
    byte[] allocate();

    void release(byte[] allocation);

    int getTotalBytesAllocated();

    int getIndividualAllocationLength();
}
