package com.bitmovin.player.core.hub;

import com.bitmovin.player.core.buffer.BufferUpdateService;

/**
 * The name the source factory wiring gives the buffer update service (PlaybackSourceFactory hands
 * it to MediaSourceStateAggregator, which takes a BufferUpdateService); one thing, two names.
 */
public interface MetadataHub extends BufferUpdateService {
}
