/** Stand-in: the media engine's HlsMediaPeriod (exoplayer.hls); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls;

public class HlsMediaPeriod {
}
