package com.bitmovin.player.core.buffer;

/**
 * Refreshes the buffer levels a source reports; asked for a general update whenever a media period
 * wants to continue loading.
 */
public interface BufferUpdateService {
    void requestGeneralUpdate();
}
