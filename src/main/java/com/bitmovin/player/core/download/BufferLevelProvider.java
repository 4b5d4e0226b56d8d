package com.bitmovin.player.core.download;

import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;

/**
 * A source's buffer reporting part as its playback parts hold it (PlaybackComponents): the buffer
 * level of one buffer type and media type, or null when it has none.
 */
public interface BufferLevelProvider {
    BufferLevel getBufferLevel(BufferType type, MediaType mediaType);
}
