/** Stand-in: the media engine's Chunk (exoplayer.source.chunk); only what the project calls. */
package com.bitmovin.media3.exoplayer.source.chunk;

public class Chunk {
}
