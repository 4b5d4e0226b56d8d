/**
 * Stand-in: the media engine's DefaultBandwidthMeter: a bitrate estimate from transfer samples (median of the
 * weighted samples). Fields as the project reads them: c samples, d clock, e resetOnNetworkTypeChange,
 * f streamCount, g sampleStartTimeMs, h sampleBytesTransferred, i networkType, j totalElapsedTimeMs,
 * k totalBytesTransferred, l bitrateEstimate; j(int) initial estimate for a network type, l(int, long, long)
 * reports a sample to the listeners. It hears the network transfers of the data sources it is handed to and,
 * built with a context, the network type changes (through the project's BandwidthNetworkListener).
 */
package com.bitmovin.media3.exoplayer.upstream;

import android.content.Context;

import bitmovin.bandwidth.BandwidthNetworkListener;

import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.common.util.NetworkTypeObserver;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.TransferListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000L;
    public static final int DEFAULT_SLIDING_WINDOW_MAX_WEIGHT = 2000;
    public static final app.common.Lock n = new app.common.Lock();

    public final SlidingPercentile c = new SlidingPercentile(DEFAULT_SLIDING_WINDOW_MAX_WEIGHT);
    public final Clock d;
    public final boolean e;
    public int f;
    public long g;
    public long h;
    public int i;
    public long j;
    public long k;
    public long l;
    public long lastReportedBitrateEstimate = Long.MIN_VALUE;
    public final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public DefaultBandwidthMeter(Clock clock, boolean resetOnNetworkTypeChange) {
        this.d = clock;
        this.e = resetOnNetworkTypeChange;
        this.l = DEFAULT_INITIAL_BITRATE_ESTIMATE;
    }

    public DefaultBandwidthMeter(Context context, Clock clock, boolean resetOnNetworkTypeChange) {
        this(clock, resetOnNetworkTypeChange);
        NetworkTypeObserver.getInstance(context).register(new BandwidthNetworkListener(this));
    }

    public void addEventListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return l;
    }

    /** getInitialBitrateEstimateForNetworkType: a rough default per network type (bits/s). */
    public long j(int networkType) {
        switch (networkType) {
            case 2: // wifi
            case 7: // ethernet
                return 6_000_000L;
            case 3: // 2G
                return 100_000L;
            case 4: // 3G
                return 1_000_000L;
            case 5: // 4G
                return 3_000_000L;
            case 9: // 5G SA
            case 10: // 5G NSA
                return 10_000_000L;
            default:
                return DEFAULT_INITIAL_BITRATE_ESTIMATE;
        }
    }

    /** maybeNotifyBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate). */
    public void l(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
        for (EventListener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }

    public synchronized void onTransferStart() {
        if (f == 0) {
            g = elapsedRealtime();
        }
        f++;
    }

    public synchronized void onBytesTransferred(int bytes) {
        h += bytes;
    }

    /** Ends one transfer; a sample of bytes over time goes into the estimate. */
    public synchronized void onTransferEnd() {
        if (f <= 0) {
            return;
        }
        long now = elapsedRealtime();
        int sampleElapsedTimeMs = (int) (now - g);
        j += sampleElapsedTimeMs;
        k += h;
        if (sampleElapsedTimeMs > 0) {
            float bitsPerSecond = (h * 8000f) / sampleElapsedTimeMs;
            c.addSample((int) Math.sqrt(h), bitsPerSecond);
            if (j >= 2000 || k >= 512 * 1024) {
                l = (long) c.getPercentile(0.5f);
            }
            l(sampleElapsedTimeMs, h, l);
            g = now;
            h = 0;
        }
        f--;
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (isNetwork) onTransferStart();
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (isNetwork) onBytesTransferred(bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (isNetwork) onTransferEnd();
    }

    private long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /** Told about each bandwidth sample. */
    public interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }
}
