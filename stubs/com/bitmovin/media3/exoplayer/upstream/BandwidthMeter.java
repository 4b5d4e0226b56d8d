/** Stand-in: the media engine's BandwidthMeter: an estimate of the network bandwidth. */
package com.bitmovin.media3.exoplayer.upstream;

public interface BandwidthMeter {
    long getBitrateEstimate();
}
