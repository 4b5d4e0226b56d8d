package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.vr.VrApi;

import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.audioquality.AudioQualityService;
import com.bitmovin.player.core.cast.CafStateConverter;
import com.bitmovin.player.core.cast.CastMessagingBinding;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.cast.CastSourceHandler;
import com.bitmovin.player.core.cast.CastSourcesMapper2;
import com.bitmovin.player.core.cast.RemoteTrackChangeObserver;
import com.bitmovin.player.core.cast2.LivePlaybackPosition;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.quality.VideoQualityProvider;

import mileria.CastContextHolder;

import app.ref.Factory;

import javax.inject.Provider;

/**
 * Injection factory that builds a new CastPlayerAdapter on every get().
 */
public final class PlayerFactory implements Factory {
    /**
     * Dependencies are held as providers, so nothing is obtained until get() runs.
     */
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<CastContextHolder> castContextProvider;
    public final Provider<CastMessagingService> castMessagingServiceProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlayerSetup> playerSetupProvider;
    public final Provider<TimeShiftController> timeShiftControllerProvider;
    public final Provider<LivePlaybackPosition> livePlaybackPositionProvider;
    public final Provider<PlaybackController2> playbackControllerProvider;
    public final Provider<VideoQualityProvider> videoQualityProvider;
    public final Provider<AudioQualityService> audioQualityServiceProvider;
    public final Provider<RemoteTrackChangeObserver> lowLatencyControllerProvider;
    public final Provider<CastMessagingBinding> castMessagingBindingProvider;
    public final Provider<LowLatencyApi> lowLatencyApiProvider;
    public final Provider<VrApi> vrApiProvider;
    public final Provider<CastSourceHandler> castSourceHandlerProvider;
    public final Provider<CastSourcesMapper2> castSourcesMapperProvider;
    public final Provider<CafStateConverter> cafStateConverterProvider;

    /**
     * Each provider has a distinct type argument, so passing two of them in swapped order fails to
     * compile.
     */
    public PlayerFactory(Provider<PlaybackStateHolder> provider, Provider<CastContextHolder> provider2, Provider<CastMessagingService> provider3, Provider<EventEmitter2> provider4, Provider<PlayerSetup> provider5, Provider<TimeShiftController> provider6, Provider<LivePlaybackPosition> provider7, Provider<PlaybackController2> provider8, Provider<VideoQualityProvider> provider9, Provider<AudioQualityService> provider10, Provider<RemoteTrackChangeObserver> provider11, Provider<CastMessagingBinding> provider12, Provider<LowLatencyApi> provider13, Provider<VrApi> provider14, Provider<CastSourceHandler> provider15, Provider<CastSourcesMapper2> provider16, Provider<CafStateConverter> provider17) {
        this.storeProvider = provider;
        this.castContextProvider = provider2;
        this.castMessagingServiceProvider = provider3;
        this.eventEmitterProvider = provider4;
        this.playerSetupProvider = provider5;
        this.timeShiftControllerProvider = provider6;
        this.livePlaybackPositionProvider = provider7;
        this.playbackControllerProvider = provider8;
        this.videoQualityProvider = provider9;
        this.audioQualityServiceProvider = provider10;
        this.lowLatencyControllerProvider = provider11;
        this.castMessagingBindingProvider = provider12;
        this.lowLatencyApiProvider = provider13;
        this.vrApiProvider = provider14;
        this.castSourceHandlerProvider = provider15;
        this.castSourcesMapperProvider = provider16;
        this.cafStateConverterProvider = provider17;
    }

    @Override
    public Object get() {
        // Every provider is queried anew on each call. Whether the results are shared depends on
        // each provider's own scoping. Argument order follows the field order.
        return new CastPlayerAdapter(this.storeProvider.get(), this.castContextProvider.get(), this.castMessagingServiceProvider.get(), this.eventEmitterProvider.get(), this.playerSetupProvider.get(), this.timeShiftControllerProvider.get(), this.livePlaybackPositionProvider.get(), this.playbackControllerProvider.get(), this.videoQualityProvider.get(), this.audioQualityServiceProvider.get(), this.lowLatencyControllerProvider.get(), this.castMessagingBindingProvider.get(), this.lowLatencyApiProvider.get(), this.vrApiProvider.get(), this.castSourceHandlerProvider.get(), this.castSourcesMapperProvider.get(), this.cafStateConverterProvider.get());
    }

    /**
     * Static entry point equal to calling the constructor. It keeps no instance between calls.
     */
    public static PlayerFactory create(Provider<PlaybackStateHolder> provider, Provider<CastContextHolder> provider2, Provider<CastMessagingService> provider3, Provider<EventEmitter2> provider4, Provider<PlayerSetup> provider5, Provider<TimeShiftController> provider6, Provider<LivePlaybackPosition> provider7, Provider<PlaybackController2> provider8, Provider<VideoQualityProvider> provider9, Provider<AudioQualityService> provider10, Provider<RemoteTrackChangeObserver> provider11, Provider<CastMessagingBinding> provider12, Provider<LowLatencyApi> provider13, Provider<VrApi> provider14, Provider<CastSourceHandler> provider15, Provider<CastSourcesMapper2> provider16, Provider<CafStateConverter> provider17) {
        return new PlayerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }
}
