/** Stand-in: the media engine's MetadataDecoderFactory (exoplayer.metadata); only what the project calls. */
package com.bitmovin.media3.exoplayer.metadata;

public interface MetadataDecoderFactory {
}
