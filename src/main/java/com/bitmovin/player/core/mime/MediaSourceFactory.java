package com.bitmovin.player.core.mime;

/**
 * The clock the frame tracking reads (getCurrentTime, wall time in milliseconds); the same thing
 * as TimeProvider under the name the quality package uses.
 */
public interface MediaSourceFactory extends TimeProvider {
}
