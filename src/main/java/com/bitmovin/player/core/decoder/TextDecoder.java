package com.bitmovin.player.core.decoder;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import java.util.List;

/** Reads a thumbnail track file into its thumbnails; uri is where the file came from. */
public interface TextDecoder {
    List<Thumbnail> decode(byte[] bytes, String uri);
}
