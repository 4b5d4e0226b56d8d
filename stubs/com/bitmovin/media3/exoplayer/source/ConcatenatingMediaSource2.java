/** Stand-in: the media engine's ConcatenatingMediaSource2 (exoplayer.source); only what the project calls. */
package com.bitmovin.media3.exoplayer.source;

public class ConcatenatingMediaSource2 {
}
