/** Stand-in: the media engine's ExoPlayer interface and its Builder (fields e, f, g, h, l, t as the project sets them). */
package com.bitmovin.media3.exoplayer;

import android.content.Context;
import android.os.Looper;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelector;
import com.bitmovin.media3.exoplayer.upstream.BandwidthMeter;

import java.util.function.Function;
import java.util.function.Supplier;

public interface ExoPlayer extends Player {
    final class Builder {
        public final Context context;
        /** renderersFactorySupplier. */
        public Supplier<RenderersFactory> d;
        /** trackSelectorSupplier. */
        public Supplier<TrackSelector> e;
        /** loadControlSupplier. */
        public Supplier<LoadControl> f;
        /** bandwidthMeterSupplier. */
        public Supplier<Object> g;
        /** analyticsCollectorFunction. */
        public Function<Clock, DefaultAnalyticsCollector> h;
        /** handleAudioBecomingNoisy / fork flag; false in the project. */
        public boolean l = true;
        /** buildCalled. */
        public boolean t;
        public Looper looper;

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context;
            this.d = () -> renderersFactory;
            this.e = () -> new DefaultTrackSelector(context);
            this.f = DefaultLoadControl::new;
            this.g = () -> null;
            this.h = clock -> new DefaultAnalyticsCollector(clock);
            Looper current = Looper.myLooper();
            this.looper = current != null ? current : Looper.getMainLooper();
        }

        public Builder(Context context) {
            this(context, new DefaultRenderersFactory(context));
        }

        public BandwidthMeter bandwidthMeter() {
            Object meter = g.get();
            return meter instanceof BandwidthMeter ? (BandwidthMeter) meter : null;
        }

        public ExoPlayerImpl build() {
            if (t) {
                throw new IllegalStateException("build() already called");
            }
            t = true;
            return new ExoPlayerImpl(this);
        }
    }
}
