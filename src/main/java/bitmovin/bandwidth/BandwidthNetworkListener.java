/*
 * Reacts to network-type changes reported for a DefaultBandwidthMeter, updating the meter's fields
 * while synchronized on the meter itself. A change is applied only when no type has been recorded
 * yet (0) or the meter's e flag is set, and the new type differs from the stored one.
 */
package bitmovin.bandwidth;

import com.bitmovin.media3.common.util.NetworkTypeObserver;
import com.bitmovin.media3.exoplayer.upstream.DefaultBandwidthMeter;
import com.bitmovin.media3.exoplayer.upstream.SlidingPercentile;

import app.common.Lock;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter bandwidthMeter;
    
    public BandwidthNetworkListener(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
    
    @Override
    public final void a(int networkType) {
        DefaultBandwidthMeter meter = this.bandwidthMeter;
        Lock lock = DefaultBandwidthMeter.n;
        synchronized(meter) {
            if ((meter.i == 0 || meter.e) && meter.i != networkType) {
                meter.i = networkType;
                // For any type other than 1, 0 or 8, the estimate is recomputed for the new type
                // and the elapsed sample is reported. The counters are then reset.
                if (networkType != 1 && networkType != 0 && networkType != 8) {
                    meter.l = meter.j(networkType);
                    long now = meter.d.a();
                    // The elapsed time since g is measured only when f is positive; otherwise 0 is
                    // reported.
                    long elapsedMs = meter.f > 0 ? (long)((int)(now - meter.g)) : 0L;
                    meter.l((int)elapsedMs, meter.h, meter.l);
                    meter.g = now;
                    meter.h = 0L;
                    meter.k = 0L;
                    meter.j = 0L;
                    SlidingPercentile p = meter.c;
                    // The sliding-percentile samples are cleared, so readings taken on the
                    // previous network type don't feed later estimates.
                    p.b.clear();
                    p.d = -1;
                    p.e = 0;
                    p.f = 0;
                }
            }
        }
    }
}
