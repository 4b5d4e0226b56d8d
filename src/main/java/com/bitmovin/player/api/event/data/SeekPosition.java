package com.bitmovin.player.api.event.data;

import com.bitmovin.player.api.source.Source;

/** A playback position: a source of the playlist and a time in seconds within it. */
public final class SeekPosition {
    public final Source source;
    public final double time;

    public SeekPosition(Source source, double time) {
        this.source = source;
        this.time = time;
    }

    public Source getSource() {
        return this.source;
    }

    public double getTime() {
        return this.time;
    }
}
