/** Stand-in: the media engine's SampleQueueMappingException (exoplayer.hls); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls;

public class SampleQueueMappingException extends java.io.IOException {
}
