/*
 * Wraps a media3 ExoPlayerImpl behind the PlayerEngine interface. The constructor builds the
 * player from the injected track selector, load control, bandwidth meter and analytics collector,
 * then applies start-up state. Nearly every other call is packed into a small Function0 and handed
 * to runOnAppThread, which runs it on a looper taken from the player and blocks the caller until
 * it returns, so any thread gets results synchronously. Listener and callback sets are immutable
 * and are replaced on each add or remove. Once release sets the released flag, listener
 * registration is refused. The renderers factory gets two callbacks: one turns decoded metadata
 * into a coroutine in scope, the other runs the playback-ready callbacks.
 */
package com.bitmovin.player.core.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.exoplayer.DefaultRenderersFactory;
import com.bitmovin.media3.exoplayer.ExoPlayer;
import com.bitmovin.media3.exoplayer.ExoPlayerImpl;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectionArray;
import com.bitmovin.player.api.DeviceDescription;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.analytics.ReadingPeriodTrackerAnalyticsCollector;
import com.bitmovin.player.core.bandwidth.BandwidthMeter;
import com.bitmovin.player.core.metadata2.MetadataListener;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.bitmovin.player.core.renderer.BitmovinRenderersFactory;
import com.bitmovin.player.core.trackselection.AudioTrackRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import lambda.ReleaseAction;

public final class DefaultBitmovinExoPlayer implements PlayerEngine {
    /**
     * Last video target handed over. setVideoSurface and setVideoSurfaceHolder each set one field
     * and clear the other, so after either call at most one of the two is non-null.
     */
    public SurfaceHolder surfaceHolder;
    public Surface surface;
    /**
     * Set by release and never reset. The add and remove methods for player, analytics and
     * metadata listeners do nothing once it is true.
     */
    public boolean released;
    public GatedLoadControl loadControl;
    public final ReadingPeriodTrackerAnalyticsCollector analyticsCollector;
    public final List<DeviceDescription> devicesThatRequireSurfaceWorkaround;
    public final HandlerClockFactoryKt listenerSet;
    /**
     * Per-engine scope that metadata coroutines are launched in. release cancels it, which also
     * cancels any metadata work still pending.
     */
    public final CoroutineScope scope;
    /**
     * Resolved on the first runOnAppThread call. The provider reads a looper from exoPlayer, so
     * nothing may call runOnAppThread before exoPlayer is assigned; the constructor keeps that
     * order.
     */
    public final Lazy appThreadDispatcher;
    /**
     * Each of these four sets is replaced wholesale through SetsKt.plus or SetsKt.minus and never
     * changed in place. An iteration therefore walks a stable snapshot, and adding the same
     * element twice keeps one copy.
     */
    public Set<? extends AnalyticsListener> analyticsListeners;
    public Set<? extends MetadataListener> metadataDecodedCallbacks;
    public Set<? extends Player.Listener> playerListeners;
    public Set<? extends Function0<Unit>> playbackReadyCallbacks;
    public final ExoPlayerImpl exoPlayer;

    public DefaultBitmovinExoPlayer(Context context, PlayerStore2 store, ScopeProvider scopeProvider,
                                    final AudioTrackRegistry trackSelector, GatedLoadControl loadControl, ReadingPeriodTrackerAnalyticsCollector analyticsCollector,
                                    BandwidthMeter bandwidthMeter, ExoPlayerConfig exoPlayerConfig) {
        // Every argument is null-checked first, so a missing dependency fails here before any
        // player is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(scopeProvider, "scopeProvider");
        Intrinsics.checkNotNullParameter(trackSelector, "trackSelector");
        Intrinsics.checkNotNullParameter(loadControl, "loadControl");
        Intrinsics.checkNotNullParameter(analyticsCollector, "analyticsCollector");
        Intrinsics.checkNotNullParameter(bandwidthMeter, "bandwidthMeter");
        Intrinsics.checkNotNullParameter(exoPlayerConfig, "exoPlayerConfig");
        this.loadControl = loadControl;
        this.analyticsCollector = analyticsCollector;
        // Given to the renderers factory, which reads the TTML flag from the config each time it
        // invokes the provider.
        TtmlRegionWorkaroundProvider ttmlRegionWorkaroundProvider =
                new TtmlRegionWorkaroundProvider(exoPlayerConfig);
        this.devicesThatRequireSurfaceWorkaround = exoPlayerConfig.devicesThatRequireSurfaceWorkaround;
        this.listenerSet = new HandlerClockFactoryKt();
        this.scope = scopeProvider.createScope(null);
        this.appThreadDispatcher = LazyKt.lazy(new AppThreadDispatcherProvider());
        // All four sets start as the shared empty set and grow only through the add methods.
        EmptySet emptySets = EmptySet.INSTANCE;
        this.analyticsListeners = (Set) emptySets;
        this.metadataDecodedCallbacks = (Set) emptySets;
        this.playerListeners = (Set) emptySets;
        this.playbackReadyCallbacks = (Set) emptySets;

        // Called by the renderers factory with a Metadata, a numeric duration and a numeric source
        // id. It maps the source id to a media period through the analytics collector's trackers,
        // and delivery then continues asynchronously in a coroutine.
        class MetadataDecodedCallback extends Lambda implements Function3 {
            @Override
            public Object invoke(Object metadataObject, Object durationObject, Object sourceIdObject) {
                Metadata metadata = (Metadata) metadataObject;
                double durationMs = ((Number) durationObject).doubleValue();
                int sourceId = ((Number) sourceIdObject).intValue();
                Intrinsics.checkNotNullParameter(metadata, "metadata");
                ReadingPeriodTrackerAnalyticsCollector collector = DefaultBitmovinExoPlayer.this.analyticsCollector;
                MediaSource.MediaPeriodId mediaPeriodId = collector.readingPeriodTracker.getMediaPeriodId(sourceId);
                Timeline timeline;
                Timeline.Period period;
                Integer recordingId;
                // The chain short-circuits. A missing period id, timeline or period yields a null
                // recordingId instead of throwing. Only when all three are found does the value
                // read from the period get passed on.
                if (mediaPeriodId != null && (timeline = collector.timelineTracker.getTimeline(mediaPeriodId)) != null
                        && (period = timeline.i(mediaPeriodId.a, new Timeline.Period())) != null) {
                    recordingId = period.L;
                } else {
                    recordingId = null;
                }
                // Launching in scope lets this callback return at once. After release has
                // cancelled scope, coroutines launched here are cancelled.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new MetadataDecodedSuspendLambda(DefaultBitmovinExoPlayer.this, metadata, durationMs, recordingId, null));
                return Unit.INSTANCE;
            }

            MetadataDecodedCallback() {
                super(3);
            }
        }

        // Runs every callback in the current playbackReadyCallbacks snapshot, in set order.
        // Because addCallback and removeCallback replace the set, a callback that adds or removes
        // callbacks while it runs does not disturb this loop.
        class PlaybackReadyCallbacksInvoker extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                Iterator<? extends Function0<Unit>> iterator = playbackReadyCallbacks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().invoke();
                }
                return Unit.INSTANCE;
            }

            PlaybackReadyCallbacksInvoker() {
                super(0);
            }
        }
        // The factory receives both callbacks above, the TTML provider and the device list from
        // the config.
        DefaultRenderersFactory bitmovinRenderersFactory =
                new BitmovinRenderersFactory(context, new MetadataDecodedCallback(), new PlaybackReadyCallbacksInvoker(), ttmlRegionWorkaroundProvider, devicesThatRequireSurfaceWorkaround);
        // With software decoding preferred, a FilteringMediaCodecSelector is stored in the factory
        // before the builder uses it.
        if (exoPlayerConfig.preferSoftwareDecoding) {
            bitmovinRenderersFactory.d = new FilteringMediaCodecSelector();
        }
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, bitmovinRenderersFactory);
        Assertions.e(!builder.t);
        // Each supplier hands back the same injected instance, so the player shares these objects
        // with whoever else holds them.
        builder.e = () -> trackSelector;
        GatedLoadControl gatedLoadControl = this.loadControl;
        Assertions.e(!builder.t);
        // The load control is copied to a local that the supplier lambda captures. The explicit
        // null check makes a missing value fail here rather than later inside the builder.
        Objects.requireNonNull(gatedLoadControl);
        builder.f = () -> gatedLoadControl;
        Assertions.e(!builder.t);
        builder.g = () -> bandwidthMeter;
        Assertions.e(!builder.t);
        builder.l = false;
        Assertions.e(!builder.t);
        // The supplier ignores the clock argument and always returns the injected collector.
        builder.h = clock -> analyticsCollector;
        Assertions.e(!builder.t);
        builder.t = true;
        this.exoPlayer = new ExoPlayerImpl(builder);
        // Registers every listener currently held in analyticsListeners and playerListeners with
        // the new player.
        Iterator<? extends AnalyticsListener> analyticsListeners = this.analyticsListeners.iterator();
        while (analyticsListeners.hasNext()) {
            this.exoPlayer.X(analyticsListeners.next());
        }
        Iterator<? extends Player.Listener> playerListeners = this.playerListeners.iterator();
        while (playerListeners.hasNext()) {
            this.exoPlayer.e(playerListeners.next());
        }
        // A recorded Surface takes precedence over a recorded SurfaceHolder; only one of them is
        // reapplied.
        if (this.surface != null) {

            class SetSurfaceAction extends Lambda implements Function0 {
                @Override
                public final Unit invoke() {
                    DefaultBitmovinExoPlayer defaultBitmovinExoPlayer = DefaultBitmovinExoPlayer.this;
                    defaultBitmovinExoPlayer.exoPlayer.y0(defaultBitmovinExoPlayer.surface);
                    return Unit.INSTANCE;
                }

                SetSurfaceAction() {
                    super(0);
                }
            }
            runOnAppThread(new SetSurfaceAction());
        } else if (this.surfaceHolder != null) {

            class SetSurfaceHolderAction extends Lambda implements Function0 {
                @Override
                public final Unit invoke() {
                    DefaultBitmovinExoPlayer defaultBitmovinExoPlayer = DefaultBitmovinExoPlayer.this;
                    defaultBitmovinExoPlayer.exoPlayer.z0(defaultBitmovinExoPlayer.surfaceHolder);
                    return Unit.INSTANCE;
                }

                SetSurfaceHolderAction() {
                    super(0);
                }
            }
            runOnAppThread(new SetSurfaceHolderAction());
        }
        // Start-up state goes through the same app-thread path as later calls: playback
        // parameters, volume from the store, playWhenReady false, then seek parameters.
        PlaybackParameters defaultPlaybackParameters = PlaybackParameters.M;
        Intrinsics.checkNotNullExpressionValue(defaultPlaybackParameters, "DEFAULT");
        runOnAppThread(new SetPlaybackParametersAction(this, defaultPlaybackParameters));
        // Muted gives 0. Otherwise the store value is divided by 100: 75 gives 0.75, and 150 gives
        // 1.5, which setVolume clamps to 1.0.
        setVolume(store.getState().localVolume.getValue().isMuted ? 0.0f : store.getState().localVolume.getValue().value / 100.0f);
        setPlayWhenReady(false);
        SeekParameters defaultSeekParameters = SeekParameters.g;
        Intrinsics.checkNotNullExpressionValue(defaultSeekParameters, "DEFAULT");
        runOnAppThread(new SetSeekParametersAction(this, defaultSeekParameters));
    }

    @Override
    public final Looper getPlaybackLooper() {
        // Read on the calling thread directly, not through runOnAppThread.
        Looper looper = this.exoPlayer.k.S;
        Intrinsics.checkNotNullExpressionValue(looper, "exoPlayer.playbackLooper");
        return looper;
    }

    private final
    class AppThreadDispatcherProvider extends Lambda implements Function0 {
        @Override
        public final HandlerDispatcher invoke() {
            HandlerClockFactoryKt handlerClockFactoryKt = DefaultBitmovinExoPlayer.this.listenerSet;
            Looper applicationLooper = DefaultBitmovinExoPlayer.this.exoPlayer.s;
            Intrinsics.checkNotNullExpressionValue(applicationLooper, "exoPlayer.applicationLooper");
            Objects.requireNonNull(handlerClockFactoryKt);
            Handler handler = new Handler(applicationLooper);
            return HandlerDispatcherKt.from(handler, "ExoPlayer app thread dispatcher");
        }

        AppThreadDispatcherProvider() {
            super(0);
        }
    }

    // Runs the action on the ExoPlayer application thread and blocks until it has returned.
    public final <T> T runOnAppThread(Function0<? extends T> action) {
        // The immediate dispatcher runs the action in place when the caller is already on that
        // looper's thread. Nested calls, such as setPlayWhenReady inside StopAction or the
        // renderer count inside GetRendererCapabilitiesAction, therefore do not wait on
        // themselves. From any other thread the action is posted, and runBlocking parks the caller
        // until the result or exception comes back.
        try {
            return (T) BuildersKt.runBlocking(((MainCoroutineDispatcher) this.appThreadDispatcher.getValue()).getImmediate(),
                    new RunOnAppThreadContinuation(action, null));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException; it is passed on unchanged without being declared here
            throw DefaultBitmovinExoPlayer.<RuntimeException>rethrowUnchecked(e);
        }
    }

    /**
     * Erasure turns the cast into a no-op, so the checked exception is thrown as is without a
     * throws clause. The method never returns normally; the throw at its call site only gives the
     * catch block a terminating statement.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrowUnchecked(Throwable throwable) throws E {
        throw (E) throwable;
    }

    @Override
    public final void addListener(Player.Listener listener) {
        if (!this.released && listener != null) {
            this.playerListeners = SetsKt.plus((Set<? extends Player.Listener>) this.playerListeners, listener);
            this.exoPlayer.l.a(listener);
        }
    }

    @Override
    public final void removeListener(Player.Listener listener) {
        if (!this.released && listener != null) {
            this.playerListeners = SetsKt.minus((Set<? extends Player.Listener>) this.playerListeners, listener);
            this.exoPlayer.j(listener);
        }
    }

    @Override
    public final void setVideoSurface(final Surface surface) {
        this.surface = surface;
        this.surfaceHolder = null;

        class SetSurfaceAction extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                DefaultBitmovinExoPlayer.this.exoPlayer.y0(surface);
                return Unit.INSTANCE;
            }

            SetSurfaceAction() {
                super(0);
            }
        }
        runOnAppThread(new SetSurfaceAction());
    }

    @Override
    public final void removeAnalyticsListener(AnalyticsListener listener) {
        if (!this.released && listener != null) {
            this.analyticsListeners = SetsKt.minus((Set<? extends AnalyticsListener>) this.analyticsListeners, listener);
            this.exoPlayer.q0(listener);
        }
    }

    @Override
    public final void addAnalyticsListener(AnalyticsListener listener) {
        if (!this.released && listener != null) {
            this.analyticsListeners = SetsKt.plus((Set<? extends AnalyticsListener>) this.analyticsListeners, listener);
            this.exoPlayer.r.K0(listener);
        }
    }

    @Override
    public final void setVideoSurfaceHolder(final SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        this.surface = null;

        class SetSurfaceHolderAction extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                DefaultBitmovinExoPlayer.this.exoPlayer.z0(surfaceHolder);
                return Unit.INSTANCE;
            }

            SetSurfaceHolderAction() {
                super(0);
            }
        }
        runOnAppThread(new SetSurfaceHolderAction());
    }

    @Override
    public final void addEventListener(MetadataListener onMetadataDecodedCallback) {
        if (this.released) {
            return;
        }
        this.metadataDecodedCallbacks = SetsKt.plus((Set<? extends MetadataListener>) this.metadataDecodedCallbacks, onMetadataDecodedCallback);
    }

    @Override
    public final Format getVideoFormat() {
        ExoPlayerImpl exoPlayerImpl = this.exoPlayer;
        exoPlayerImpl.H0();
        return exoPlayerImpl.N;
    }

    @Override
    public final void release() {
        this.released = true;
        CoroutineScopeKt.cancel(this.scope, null);
        Iterator it = this.analyticsListeners.iterator();
        while (it.hasNext()) {
            this.exoPlayer.q0((AnalyticsListener) it.next());
        }
        Iterator it2 = this.playerListeners.iterator();
        while (it2.hasNext()) {
            this.exoPlayer.j((Player.Listener) it2.next());
        }
        runOnAppThread(new ReleaseAction(this));
        EmptySet emptySets = EmptySet.INSTANCE;
        this.analyticsListeners = (Set) emptySets;
        this.metadataDecodedCallbacks = (Set) emptySets;
        this.playerListeners = (Set) emptySets;
    }

    @Override
    public final void removeEventListener(MetadataListener onMetadataDecodedCallback) {
        // A null argument fails the parameter check before the released flag is looked at.
        Intrinsics.checkNotNullParameter(onMetadataDecodedCallback, "onMetadataDecodedCallback");
        if (this.released) {
            return;
        }
        this.metadataDecodedCallbacks = SetsKt.minus((Set<? extends MetadataListener>) this.metadataDecodedCallbacks, onMetadataDecodedCallback);
    }

    @Override
    public final Format getAudioFormat() {
        ExoPlayerImpl exoPlayerImpl = this.exoPlayer;
        exoPlayerImpl.H0();
        return exoPlayerImpl.O;
    }

    @Override
    public final void removeCallback(Function0<Unit> callback) {
        this.playbackReadyCallbacks = SetsKt.minus((Set<? extends Function0<Unit>>) this.playbackReadyCallbacks, callback);
    }

    @Override
    public final boolean isLoading() {

        class IsLoadingAction extends Lambda implements Function0 {
            @Override
            public final Boolean invoke() {
                return Boolean.valueOf(DefaultBitmovinExoPlayer.this.exoPlayer.S());
            }

            IsLoadingAction() {
                super(0);
            }
        }
        return (Boolean) runOnAppThread(new IsLoadingAction());
    }

    @Override
    public final void setMediaSources(final List<? extends MediaSource> mediaSources, final boolean resetPosition) {

        class SetMediaSourcesAction extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                DefaultBitmovinExoPlayer.this.exoPlayer.w0(resetPosition);
                DefaultBitmovinExoPlayer.this.exoPlayer.u0(mediaSources);
                DefaultBitmovinExoPlayer.this.exoPlayer.F();
                return Unit.INSTANCE;
            }

            SetMediaSourcesAction() {
                super(0);
            }
        }
        runOnAppThread(new SetMediaSourcesAction());
    }

    @Override
    public final void prepare() {

        class PrepareAction extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                DefaultBitmovinExoPlayer.this.exoPlayer.B();
                return Unit.INSTANCE;
            }

            PrepareAction() {
                super(0);
            }
        }
        runOnAppThread(new PrepareAction());
    }

    @Override
    public final RendererCapabilities[] getRendererCapabilities() {

        class GetRendererCapabilitiesAction extends Lambda implements Function0 {
            @Override
            public final RendererCapabilities[] invoke() {
                IntRange range = RangesKt.until(0, ((Number) runOnAppThread(new RendererCountProvider(DefaultBitmovinExoPlayer.this))).intValue());
                DefaultBitmovinExoPlayer defaultBitmovinExoPlayer = DefaultBitmovinExoPlayer.this;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                IntIterator it = range.iterator();
                while (it.hasNext()) {
                    int index = it.nextInt();
                    ExoPlayerImpl exoPlayerImpl = defaultBitmovinExoPlayer.exoPlayer;
                    exoPlayerImpl.H0();
                    arrayList.add(exoPlayerImpl.g[index].q());
                }
                return (RendererCapabilities[]) arrayList.toArray(new RendererCapabilities[0]);
            }

            GetRendererCapabilitiesAction() {
                super(0);
            }
        }
        return (RendererCapabilities[]) runOnAppThread(new GetRendererCapabilitiesAction());
    }

    @Override
    public final void seekTo(final long positionMs) {

        class SeekToPositionAction extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                DefaultBitmovinExoPlayer.this.exoPlayer.T(positionMs, 5);
                return Unit.INSTANCE;
            }

            SeekToPositionAction() {
                super(0);
            }
        }
        runOnAppThread(new SeekToPositionAction());
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters parameters) {
        runOnAppThread(new SetPlaybackParametersAction(this, parameters));
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {

        class GetPlaybackParametersAction extends Lambda implements Function0 {
            @Override
            public final PlaybackParameters invoke() {
                return DefaultBitmovinExoPlayer.this.exoPlayer.d();
            }

            GetPlaybackParametersAction() {
                super(0);
            }
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) runOnAppThread(new GetPlaybackParametersAction());
        Intrinsics.checkNotNullExpressionValue(playbackParameters, "get() = runOnAppThread {\u2026ayer.playbackParameters }");
        return playbackParameters;
    }

    @Override
    public final void setPlayWhenReady(final boolean playWhenReady) {

        class SetPlayWhenReadyAction extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                DefaultBitmovinExoPlayer.this.exoPlayer.f(playWhenReady);
                return Unit.INSTANCE;
            }

            SetPlayWhenReadyAction() {
                super(0);
            }
        }
        runOnAppThread(new SetPlayWhenReadyAction());
    }

    @Override
    public final Timeline getCurrentTimeline() {

        class GetCurrentTimelineAction extends Lambda implements Function0 {
            @Override
            public final Timeline invoke() {
                return DefaultBitmovinExoPlayer.this.exoPlayer.g();
            }

            GetCurrentTimelineAction() {
                super(0);
            }
        }
        Timeline timeline = (Timeline) runOnAppThread(new GetCurrentTimelineAction());
        Intrinsics.checkNotNullExpressionValue(timeline, "get() = runOnAppThread {\u2026oPlayer.currentTimeline }");
        return timeline;
    }

    @Override
    public final long getDuration() {

        class GetDurationAction extends Lambda implements Function0 {
            @Override
            public final Long invoke() {
                return Long.valueOf(DefaultBitmovinExoPlayer.this.exoPlayer.getDuration());
            }

            GetDurationAction() {
                super(0);
            }
        }
        return ((Number) runOnAppThread(new GetDurationAction())).longValue();
    }

    @Override
    public final boolean isPlaying() {

        class IsPlayingAction extends Lambda implements Function0 {
            @Override
            public final Boolean invoke() {
                return Boolean.valueOf(DefaultBitmovinExoPlayer.this.exoPlayer.h());
            }

            IsPlayingAction() {
                super(0);
            }
        }
        return (Boolean) runOnAppThread(new IsPlayingAction());
    }

    @Override
    public final boolean getPlayWhenReady() {

        class GetPlayWhenReadyAction extends Lambda implements Function0 {
            @Override
            public final Boolean invoke() {
                return Boolean.valueOf(DefaultBitmovinExoPlayer.this.exoPlayer.getPlayWhenReady());
            }

            GetPlayWhenReadyAction() {
                super(0);
            }
        }
        return (Boolean) runOnAppThread(new GetPlayWhenReadyAction());
    }

    @Override
    public final void addCallback(Function0<Unit> callback) {
        this.playbackReadyCallbacks = SetsKt.plus((Set<? extends Function0<Unit>>) this.playbackReadyCallbacks, callback);
    }

    @Override
    public final long getCurrentPosition() {

        class GetCurrentPositionAction extends Lambda implements Function0 {
            @Override
            public final Long invoke() {
                return Long.valueOf(DefaultBitmovinExoPlayer.this.exoPlayer.k());
            }

            GetCurrentPositionAction() {
                super(0);
            }
        }
        return ((Number) runOnAppThread(new GetCurrentPositionAction())).longValue();
    }

    @Override
    public final void setSeekParameters(SeekParameters parameters) {
        runOnAppThread(new SetSeekParametersAction(this, parameters));
    }

    @Override
    public final int getCurrentMediaItemIndex() {

        class GetCurrentMediaItemIndexAction extends Lambda implements Function0 {
            @Override
            public final Integer invoke() {
                return DefaultBitmovinExoPlayer.this.exoPlayer.s();
            }

            GetCurrentMediaItemIndexAction() {
                super(0);
            }
        }
        return ((Number) runOnAppThread(new GetCurrentMediaItemIndexAction())).intValue();
    }

    @Override
    public final void setVolume(final float volume) {

        class SetVolumeAction extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                ExoPlayerImpl exoPlayerImpl = DefaultBitmovinExoPlayer.this.exoPlayer;
                float clampedVolume = volume;
                if (clampedVolume < 0.0f) {
                    clampedVolume = 0.0f;
                } else if (clampedVolume > 1.0f) {
                    clampedVolume = 1.0f;
                }
                exoPlayerImpl.A0(clampedVolume);
                return Unit.INSTANCE;
            }

            SetVolumeAction() {
                super(0);
            }
        }
        runOnAppThread(new SetVolumeAction());
    }

    @Override
    public final void stop() {

        class StopAction extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                DefaultBitmovinExoPlayer.this.exoPlayer.B0();
                DefaultBitmovinExoPlayer.this.setPlayWhenReady(false);
                return Unit.INSTANCE;
            }

            StopAction() {
                super(0);
            }
        }
        runOnAppThread(new StopAction());
    }

    @Override
    public final TrackSelectionArray getCurrentTrackSelections() {

        class GetCurrentTrackSelectionsAction extends Lambda implements Function0 {
            @Override
            public final TrackSelectionArray invoke() {
                ExoPlayerImpl exoPlayerImpl = DefaultBitmovinExoPlayer.this.exoPlayer;
                exoPlayerImpl.H0();
                return new TrackSelectionArray(exoPlayerImpl.h0.i.c);
            }

            GetCurrentTrackSelectionsAction() {
                super(0);
            }
        }
        TrackSelectionArray trackSelections = (TrackSelectionArray) runOnAppThread(new GetCurrentTrackSelectionsAction());
        Intrinsics.checkNotNullExpressionValue(trackSelections, "get() = runOnAppThread {\u2026.currentTrackSelections }");
        return trackSelections;
    }

    @Override
    public final int getRendererType(final int rendererIndex) {

        class GetRendererTypeAction extends Lambda implements Function0 {
            @Override
            public final Integer invoke() {
                ExoPlayerImpl exoPlayerImpl = DefaultBitmovinExoPlayer.this.exoPlayer;
                int index = rendererIndex;
                exoPlayerImpl.H0();
                return Integer.valueOf(exoPlayerImpl.g[index].e());
            }

            GetRendererTypeAction() {
                super(0);
            }
        }
        return ((Number) runOnAppThread(new GetRendererTypeAction())).intValue();
    }

    @Override
    public final void seekTo(final int mediaItemIndex, final long positionMs) {

        class SeekToAction extends Lambda implements Function0 {
            @Override
            public final Unit invoke() {
                DefaultBitmovinExoPlayer.this.exoPlayer.i(mediaItemIndex, positionMs, false);
                return Unit.INSTANCE;
            }

            SeekToAction() {
                super(0);
            }
        }
        runOnAppThread(new SeekToAction());
    }

    @Override
    public final int getRendererCount() {
        return ((Number) runOnAppThread(new RendererCountProvider(this))).intValue();
    }

    @Override
    public final int getPlaybackState() {

        class GetPlaybackStateAction extends Lambda implements Function0 {
            @Override
            public final Integer invoke() {
                return Integer.valueOf(DefaultBitmovinExoPlayer.this.exoPlayer.getPlaybackState());
            }

            GetPlaybackStateAction() {
                super(0);
            }
        }
        return ((Number) runOnAppThread(new GetPlaybackStateAction())).intValue();
    }

    @Override
    public final long getBufferedPosition() {

        class GetBufferedPositionAction extends Lambda implements Function0 {
            @Override
            public final Long invoke() {
                return Long.valueOf(DefaultBitmovinExoPlayer.this.exoPlayer.c0());
            }

            GetBufferedPositionAction() {
                super(0);
            }
        }
        return ((Number) runOnAppThread(new GetBufferedPositionAction())).longValue();
    }
}
