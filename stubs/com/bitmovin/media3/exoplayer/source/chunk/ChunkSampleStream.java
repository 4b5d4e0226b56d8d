/** Stand-in: the media engine's ChunkSampleStream (exoplayer.source.chunk); only what the project calls. */
package com.bitmovin.media3.exoplayer.source.chunk;

public class ChunkSampleStream {
}
