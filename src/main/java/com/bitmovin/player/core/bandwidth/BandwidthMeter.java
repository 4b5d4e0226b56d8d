package com.bitmovin.player.core.bandwidth;

import android.content.Context;

import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.exoplayer.upstream.DefaultBandwidthMeter;

/**
 * The player's bandwidth meter: the engine's default meter (median of the weighted transfer
 * samples), reset when the network type changes (built with a context, it hears those changes). The
 * engine's builder hands it to the player.
 */
public class BandwidthMeter extends DefaultBandwidthMeter {
    public BandwidthMeter() {
        this(Clock.a);
    }

    public BandwidthMeter(Context context) {
        super(context, Clock.a, true);
    }

    public BandwidthMeter(Clock clock) {
        super(clock, true);
    }
}
