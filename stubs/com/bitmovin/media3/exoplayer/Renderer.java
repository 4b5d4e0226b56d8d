/** Stand-in: the media engine's Renderer (one track-type output of the player); only what the project calls. */
package com.bitmovin.media3.exoplayer;

public interface Renderer {
    /** getCapabilities. */
    RendererCapabilities q();

    /** getTrackType (a C.TRACK_TYPE_* value). */
    int e();
}
