/*
 * Connects the player's analytics interface to a BitmovinPlayerCollector that the constructor
 * builds, seeding it with the default metadata. Per-source metadata is registered through a.
 * Calling b with a player wires that player's adapter, state-machine listener, features and
 * optional ad adapter into the collector's analytics object; calling it with null only makes the
 * detach call. Custom-data events from c depend on that wiring. They are sent only while the
 * adapter stored in analytics.g by b is present; otherwise they are logged and dropped.
 */
package bitmovin.analytics;

import android.content.Context;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.bitmovin.analytics.BitmovinAdAnalytics;
import com.bitmovin.analytics.BitmovinAnalytics;
import com.bitmovin.analytics.DefaultCollector;
import com.bitmovin.analytics.adapters.AdAdapter;
import com.bitmovin.analytics.adapters.PlayerAdapter;
import com.bitmovin.analytics.api.AnalyticsConfig;
import com.bitmovin.analytics.api.CustomData;
import com.bitmovin.analytics.api.DefaultMetadata;
import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.analytics.bitmovin.player.BitmovinPlayerCollector;
import com.bitmovin.analytics.bitmovin.player.api.IBitmovinPlayerCollector;
import com.bitmovin.analytics.data.EventData;
import com.bitmovin.analytics.data.MetadataProvider;
import com.bitmovin.analytics.features.FeatureManager;
import com.bitmovin.analytics.features.errordetails.OnErrorDetailEventListener;
import com.bitmovin.analytics.stateMachines.DefaultStateMachineListener;
import com.bitmovin.analytics.stateMachines.PlayerStateMachine;
import com.bitmovin.analytics.stateMachines.PlayerStates;
import com.bitmovin.analytics.utils.ApiV3Utils;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.source.Source;

import java.util.Collection;
import java.util.Objects;

import app.reflect.ClassReferences;

import app.bridge2.InteropUtils;

@RequiresApi(21)
public final class PlayerAnalyticsAdapter implements com.bitmovin.player.analytics.a.a_2 {
    public final BitmovinPlayerCollector collector;
    public Player player;

    public PlayerAnalyticsAdapter(Context context, AnalyticsConfig analyticsConfig, DefaultMetadata defaultMetadata) {
        // Throws a NullPointerException before any collector is built if this static field is
        // null.
        Objects.requireNonNull(IBitmovinPlayerCollector.a);
        BitmovinPlayerCollector collector = new BitmovinPlayerCollector(analyticsConfig, context);
        MetadataProvider provider = collector.c;
        Objects.requireNonNull(provider);
        provider.b.set(defaultMetadata);
        this.collector = collector;
    }

    @Override
    public final void a(Source source, SourceMetadata sourceMetadata) {
        InteropUtils.checkParameterNotNull(source, "source");
        InteropUtils.checkParameterNotNull(sourceMetadata, "sourceMetadata");
        DefaultCollector collector = this.collector;
        Objects.requireNonNull(collector);
        MetadataProvider provider = collector.c;
        Objects.requireNonNull(provider);
        // Metadata is keyed by the Source instance, so a later call with the same source replaces
        // the earlier entry.
        provider.a.put(source, sourceMetadata);
    }

    @Override
    public final void b(Player player) {
        // Passing the currently attached player, or null twice, returns here. Without this, the
        // same player would get a second state-machine listener and its features would be added
        // again.
        if (InteropUtils.equalsNullable(player, this.player)) {
            return;
        }
        if (player != null) {
            DefaultCollector collector = this.collector;
            // The player's adapter is created against the analytics instance that the next line
            // fetches again.
            PlayerAdapter adapter = collector.a(player, collector.b());
            BitmovinAnalytics analytics = collector.b();
            Objects.requireNonNull(analytics);
            InteropUtils.checkParameterNotNull(adapter, "adapter");
            // This is the same call the null-player branch makes on detach, run here before the
            // new adapter is wired in.
            analytics.c();
            DefaultStateMachineListener stateMachineListener = new DefaultStateMachineListener(analytics, adapter,
                    analytics.e.a(ClassReferences.of(OnErrorDetailEventListener.class)));
            PlayerStateMachine playerStateMachine = adapter.f();
            Objects.requireNonNull(playerStateMachine);
            playerStateMachine.g.e(stateMachineListener);
            analytics.f.a.enable();
            // Storing the adapter here is what lets c() send custom data; while this field is
            // null, c() only logs.
            analytics.g = adapter;
            Collection features = adapter.k();
            FeatureManager featureManager = analytics.d;
            // The shared feature list is locked while this adapter's features are added.
            synchronized(featureManager) {
                InteropUtils.checkParameterNotNull(features, "features");
                featureManager.a.addAll(features);
            }

            BitmovinAdAnalytics adAnalytics = analytics.h;
            // Ad tracking is wired only when both the analytics ad component and the player's ad
            // adapter exist; otherwise ads stay unwired.
            if (adAnalytics != null) {
                AdAdapter adAdapter = adapter.c();
                if (adAdapter != null) {
                    adAnalytics.i = adapter;
                    adAnalytics.j = adAdapter;
                    adAnalytics.j.e(adAnalytics);
                }
            }
        } else {
            this.collector.b().c();
        }
        // Recorded after either branch, so the next call's early-return check compares against
        // this player, or against null after a detach.
        this.player = player;
    }

    @Override
    public final void c(CustomData customData) {
        DefaultCollector collector = this.collector;
        Objects.requireNonNull(collector);
        BitmovinAnalytics analytics = collector.b();
        Objects.requireNonNull(analytics);
        PlayerAdapter adapter = analytics.g;
        // Without an attached player the event is dropped and only a debug line is logged.
        if (adapter == null) {
            Log.d("BitmovinAnalytics", "Custom data event could not be sent because player is not attached");
        } else {
            ApiV3Utils apiUtils = ApiV3Utils.a;
            SourceMetadata sourceMetadata = adapter.h();
            DefaultMetadata defaultMetadata = adapter.e();
            // The source's custom data is combined with the default custom data, with the source
            // value passed first.
            CustomData customData2 = apiUtils.a(sourceMetadata != null ? sourceMetadata.O : null, defaultMetadata != null ? defaultMetadata.L : null);
            SourceMetadata sourceMetadata2;
            // With no source metadata, a fresh one is built from the default's J value and the
            // combined custom data. Otherwise the source's L value is kept, falling back to the
            // default's J when it is null.
            if (sourceMetadata == null) {
                sourceMetadata2 = new SourceMetadata(null, null, defaultMetadata != null ? defaultMetadata.J : null, null, null, customData2, 27);
            } else {
                String title = sourceMetadata.L;
                if (title == null) {
                    if (defaultMetadata != null) {
                        title = defaultMetadata.J;
                    } else {
                        title = null;
                    }
                }
                sourceMetadata2 = SourceMetadata.a(sourceMetadata, title, customData2, 27);
            }
            // The caller's custom data is combined with the already merged metadata, with the
            // caller's value passed first.
            CustomData customData3 = apiUtils.a(customData, sourceMetadata2.O);
            SourceMetadata customDataMetadata = SourceMetadata.a(sourceMetadata2, null, customData3, 31);
            EventData eventData = adapter.i(customDataMetadata);
            eventData.setState(PlayerStates.l.a);
            // Start and end are both set to the current position, so the event covers a
            // zero-length span of video time.
            eventData.setVideoTimeStart(adapter.getPosition());
            eventData.setVideoTimeEnd(eventData.getVideoTimeStart());
            analytics.d(eventData);
        }
    }

    @Override
    public final String d() {
        return collector.e.a();
    }
}
