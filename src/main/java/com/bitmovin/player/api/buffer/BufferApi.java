package com.bitmovin.player.api.buffer;

import com.bitmovin.player.api.media.MediaType;

/** Reads buffer levels. Short name: a getLevel. */
public interface BufferApi {
    BufferLevel a(BufferType type, MediaType media);
}
