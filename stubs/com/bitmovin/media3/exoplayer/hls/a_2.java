/** Stand-in: the media engine's a_2 (exoplayer.hls); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls;

public class a_2 {
}
