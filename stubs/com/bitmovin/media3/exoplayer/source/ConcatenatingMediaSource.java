/** Stand-in: the media engine's ConcatenatingMediaSource (exoplayer.source); only what the project calls. */
package com.bitmovin.media3.exoplayer.source;

public class ConcatenatingMediaSource {
}
