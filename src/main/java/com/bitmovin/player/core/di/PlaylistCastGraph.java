package com.bitmovin.player.core.di;

import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor;
import com.bitmovin.player.core.cast.CafStateConverter;
import com.bitmovin.player.core.cast.CastMediaLoader;
import com.bitmovin.player.core.cast.CastMessagingBinding;
import com.bitmovin.player.core.cast.CastPlaybackController;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.cast.CastSourceHolder;
import com.bitmovin.player.core.cast.CastSourcesMapper;
import com.bitmovin.player.core.cast.RemoteMediaLoader;
import com.bitmovin.player.core.cast.RemotePlayerStateTracker;
import com.bitmovin.player.core.cast2.CastTimeShiftController;
import com.bitmovin.player.core.events.PrivateCastEventEmitter;
import com.bitmovin.player.core.lowlatency.EmptyLowLatencyApi;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.bitmovin.player.core.playback.CastAwarePlaybackController;
import com.bitmovin.player.core.playback.CastPlayerAdapter;
import com.bitmovin.player.core.quality.CastVideoTrackSelection;
import com.bitmovin.player.core.subtitle3.RemoteSelectedSubtitleTrackProcessor;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.vr.NoOpVrApiFactory;

/**
 * The cast bindings of one playlist, built over its PlaylistGraph the way the generated component
 * wires them: each is built once (on first use) with the tree's own constructors, over the
 * player's cast context and private cast event emitter (the one the session listener emits
 * CastStopping on).
 *
 * The cast player (CastPlayerAdapter) plays the playlist on the receiver: commands go through the
 * messaging service (CastPlayerController), the receiver's state comes back through the remote
 * player state tracker as PrivateCastEvent.PlayerState, and the remote playback service, time
 * shift controller, playback position and duration binding follow it. The cast playback
 * controller hands playback over between the local player and the receiver.
 *
 * The cast player's video quality service follows the receiver (CastVideoTrackSelection) and its
 * cast sources manager is a CastSourceHolder. Its audio quality service is typed as the local
 * AudioQualityService, which a cast quality controller (BaseCastQualityController) cannot be: the
 * playlist's own audio quality service stands there, so the cast player reports the last local
 * audio quality (its dispose runs twice on destroy, which it allows).
 */
public final class PlaylistCastGraph {
    public final PlaylistGraph playlistGraph;
    public final PlayerGraph playerGraph;
    public final gb.b_2 castContext;
    public final PrivateCastEventEmitter castEventEmitter;

    private HandlerClockFactoryKt dependencyCreator;
    private CafStateConverter cafStateConverter;
    private CastSourcesMapper castSourcesMapper;
    private CastPlayerController castMessagingService;
    private CastMediaLoader castMediaLoader;
    private RemoteMediaLoader remoteMediaLoader;
    private CastAwarePlaybackController remotePlaybackService;
    private CastTimeShiftController remoteTimeShiftController;
    private com.bitmovin.player.core.cast2.CastPlayerAdapter remotePlaybackPosition;
    private CastMessagingBinding castMessagingBinding;
    private RemotePlayerStateTracker remotePlayerStateTracker;
    private CastPlayerAdapter castPlayer;
    private CastPlaybackController castPlaybackController;
    private RemoteSelectedSubtitleTrackProcessor remoteSubtitleTrackProcessor;
    private RemoteSelectedAudioTrackProcessor remoteAudioTrackProcessor;
    private CastVideoTrackSelection remoteVideoQualityService;
    private CastSourceHolder castSourcesManager;

    public PlaylistCastGraph(PlaylistGraph playlistGraph, gb.b_2 castContext, PrivateCastEventEmitter castEventEmitter) {
        this.playlistGraph = playlistGraph;
        this.playerGraph = playlistGraph.playerGraph;
        this.castContext = castContext;
        this.castEventEmitter = castEventEmitter;
    }

    public synchronized HandlerClockFactoryKt dependencyCreator() {
        if (dependencyCreator == null) {
            dependencyCreator = new HandlerClockFactoryKt();
        }
        return dependencyCreator;
    }

    /** The receiver's last state, emitted as private cast events on the player's cast emitter. */
    public synchronized CafStateConverter cafStateConverter() {
        if (cafStateConverter == null) {
            cafStateConverter = new CafStateConverter(castEventEmitter);
        }
        return cafStateConverter;
    }

    public synchronized CastSourcesMapper castSourcesMapper() {
        if (castSourcesMapper == null) {
            castSourcesMapper = new CastSourcesMapper(castContext, playerGraph.eventEmitter(),
                    playlistGraph.sourceProvider());
        }
        return castSourcesMapper;
    }

    public synchronized CastPlayerController castMessagingService() {
        if (castMessagingService == null) {
            castMessagingService = new CastPlayerController(castContext, playerGraph.mainHandler(),
                    playerGraph.eventEmitter(), playlistGraph.sourceProvider(), cafStateConverter(),
                    castSourcesMapper());
        }
        return castMessagingService;
    }

    public synchronized CastMediaLoader castMediaLoader() {
        if (castMediaLoader == null) {
            castMediaLoader = new CastMediaLoader(dependencyCreator(), playerGraph.scopeProvider(),
                    playerGraph.eventEmitter());
        }
        return castMediaLoader;
    }

    public synchronized RemoteMediaLoader remoteMediaLoader() {
        if (remoteMediaLoader == null) {
            remoteMediaLoader = new RemoteMediaLoader(playerGraph.playerConfig, dependencyCreator(),
                    playlistGraph.sourceProvider(), castContext, castMediaLoader(), castSourcesMapper());
        }
        return remoteMediaLoader;
    }

    /** Playback on the receiver: the remote counterpart of the playlist's playback controller. */
    public synchronized CastAwarePlaybackController remotePlaybackService() {
        if (remotePlaybackService == null) {
            remotePlaybackService = new CastAwarePlaybackController(playlistGraph.store(),
                    playlistGraph.sourceProvider(), remoteMediaLoader(), castContext, castMessagingService(),
                    playerGraph.mainHandler(), playerGraph.eventEmitter(), playerGraph.playerSetup());
        }
        return remotePlaybackService;
    }

    public synchronized CastTimeShiftController remoteTimeShiftController() {
        if (remoteTimeShiftController == null) {
            remoteTimeShiftController = new CastTimeShiftController(castMessagingService(), playerGraph.eventEmitter(),
                    playerGraph.playerSetup());
        }
        return remoteTimeShiftController;
    }

    /** The receiver's playback position, for the playlist's playback time translator. */
    public synchronized com.bitmovin.player.core.cast2.CastPlayerAdapter remotePlaybackPosition() {
        if (remotePlaybackPosition == null) {
            remotePlaybackPosition = new com.bitmovin.player.core.cast2.CastPlayerAdapter(castMessagingService());
        }
        return remotePlaybackPosition;
    }

    public synchronized CastMessagingBinding castMessagingBinding() {
        if (castMessagingBinding == null) {
            castMessagingBinding = new CastMessagingBinding(playlistGraph.store(), castMessagingService());
        }
        return castMessagingBinding;
    }

    /** Turns the receiver's media status into the receiver's player state. */
    public synchronized RemotePlayerStateTracker remotePlayerStateTracker() {
        if (remotePlayerStateTracker == null) {
            remotePlayerStateTracker = new RemotePlayerStateTracker(castContext, cafStateConverter(), playlistGraph.store());
        }
        return remotePlayerStateTracker;
    }

    /** The receiver's video quality (from its player state) while casting. */
    public synchronized CastVideoTrackSelection remoteVideoQualityService() {
        if (remoteVideoQualityService == null) {
            remoteVideoQualityService = new CastVideoTrackSelection(castMessagingService(), playerGraph.eventEmitter(),
                    playlistGraph.sourceProvider());
        }
        return remoteVideoQualityService;
    }

    /** The cast player's cast source handler. */
    public synchronized CastSourceHolder castSourcesManager() {
        if (castSourcesManager == null) {
            castSourcesManager = new CastSourceHolder();
        }
        return castSourcesManager;
    }

    /**
     * The player while casting. The tree has no receiver-side audio quality service of the type the
     * adapter takes (the local AudioQualityService class), so it is given the playlist's local one.
     */
    public synchronized CastPlayerAdapter castPlayer() {
        if (castPlayer == null) {
            castPlayer = new CastPlayerAdapter(playlistGraph.store(), castContext, castMessagingService(),
                    playerGraph.eventEmitter(), playerGraph.playerSetup(), remoteTimeShiftController(),
                    remotePlaybackPosition(), remotePlaybackService(), remoteVideoQualityService(),
                    playlistGraph.audioQualityController(), remotePlayerStateTracker(),
                    castMessagingBinding(), new EmptyLowLatencyApi(), (VrApi) NoOpVrApiFactory.InstanceHolder.INSTANCE.get(), castSourcesManager(),
                    castSourcesMapper(), cafStateConverter());
        }
        return castPlayer;
    }

    /** Hands playback from the local player to the receiver and back. */
    public synchronized CastPlaybackController castPlaybackController() {
        if (castPlaybackController == null) {
            castPlaybackController = new CastPlaybackController(playlistGraph.store(), playerGraph.eventEmitter(),
                    playlistGraph.sourceProvider(), playlistGraph.playlistApi(), playlistGraph.playbackController(),
                    playlistGraph.playerFacade(), remoteMediaLoader(), castPlayer(), castEventEmitter);
        }
        return castPlaybackController;
    }

    public synchronized RemoteSelectedSubtitleTrackProcessor remoteSubtitleTrackProcessor() {
        if (remoteSubtitleTrackProcessor == null) {
            remoteSubtitleTrackProcessor = new RemoteSelectedSubtitleTrackProcessor(playerGraph.scopeProvider(),
                    playlistGraph.store(), castMessagingService());
        }
        return remoteSubtitleTrackProcessor;
    }

    public synchronized RemoteSelectedAudioTrackProcessor remoteAudioTrackProcessor() {
        if (remoteAudioTrackProcessor == null) {
            remoteAudioTrackProcessor = new RemoteSelectedAudioTrackProcessor(playerGraph.scopeProvider(),
                    playlistGraph.store(), castMessagingService());
        }
        return remoteAudioTrackProcessor;
    }
}
