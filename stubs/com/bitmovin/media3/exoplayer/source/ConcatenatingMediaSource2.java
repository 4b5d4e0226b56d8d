/** Stand-in: the media engine's ConcatenatingMediaSource2 (U = timeline update pending; k0() publishes the timeline). */
package com.bitmovin.media3.exoplayer.source;

public class ConcatenatingMediaSource2 extends ConcatenatingMediaSource {
    public boolean U;

    public ConcatenatingMediaSource2(MediaSource... sources) {
        super(sources);
    }

    /** Publishes the timeline. */
    public void k0() {
        U = false;
        m0();
    }
}
