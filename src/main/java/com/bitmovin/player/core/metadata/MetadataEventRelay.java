package com.bitmovin.player.core.metadata;

import ads.CoroutineUtils;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.DeviceInfo;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackSelectionParameters;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.common.text.CueGroup;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.cast2.LiveWindowKt;
import com.bitmovin.player.core.cast2.VodWindowInformation;
import com.bitmovin.player.core.cast2.WindowInformation;
import com.bitmovin.player.core.engine.MediaItemSourceIdKt;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.metadata2.MetadataConverter;
import com.bitmovin.player.core.metadata2.MetadataListener;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;

import continuations.Continuation;

import coroutines.CoroutineScope;
import coroutines.ScopeUtil;

import functions.Function2;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

import lambdas.DebugMetadata;
import lambdas.SuspendLambda;

import lang.Pair2;
import lang.Unit;

import reflect.Reflection;

import results.IntrinsicsUtil;

/**
 * Relays metadata from the player engine as player and source metadata events.
 */
public final class MetadataEventRelay implements MetadataListener, Player.Listener, Disposable {
    /**
     * Collaborators are fixed at construction. The store is read for window information and
     * playback time, and sources are looked up by media item.
     */
    public final PlaybackStateHolder store;
    public final SourceRepository sourceProvider;
    public final EventEmitter2 eventEmitter;
    public final PlayerEngine exoPlayer;
    public final CoroutineScope scope;
    // Times of parsed metadata, keyed by the metadata without its presentation time
    public final LinkedHashMap metadataTimes;

    public MetadataEventRelay(ScopeProvider scopeProvider, PlaybackStateHolder store, SourceRepository sourceProvider, EventEmitter2 eventEmitter, PlayerEngine exoPlayer) {
        this.store = store;
        this.sourceProvider = sourceProvider;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        // This scope is owned by the relay. Emits queued through it stop once dispose() cancels
        // it.
        this.scope = scopeProvider.createScope(null);
        this.metadataTimes = new LinkedHashMap<>();
    }

    @Override
    public final void dispose() {
        // Any emit launched by onMetadata(Metadata) that has not yet run is dropped. metadataTimes
        // is left as it is.
        ScopeUtil.cancel(this.scope);
    }

    @Override
    public final void onMetadata(Metadata metadata, double d, Integer num) {
        if (metadata.entries.length != 0 && num != null) {
            // num indexes a window of the engine's current timeline. That window's media item
            // carries the source id.
            Timeline.Window window = this.exoPlayer.getCurrentTimeline().getWindow(num, new Timeline.Window());
            MediaItem item = window.mediaItem;
            PlayerSource source = this.sourceProvider.getByName(MediaItemSourceIdKt.requireSourceId(item));
            String id = source.getId();
            WindowInformation windowInformation = ((SourceState) this.store.getState(Reflection.getOrCreateKotlinClass(SourceState.class), id)).windowInformation.getValue();
            SourceEvent.MetadataParsed metadataParsed = null;
            // Live windows translate the time, VOD windows keep it
            Double sourceTime;
            // With no window information yet, the engine time d is used unchanged.
            if (windowInformation == null) {
                sourceTime = null;
            } else if (windowInformation instanceof VodWindowInformation) {
                sourceTime = d;
            } else {
                // Live times are converted using the source's type, as for the playback time.
                sourceTime = LiveWindowKt.convertTime(windowInformation, d, source.getConfig().type);
            }
            if (sourceTime != null) {
                d = sourceTime;
            }
            Double time = d;
            // The key ignores presentation time, so the later playback-time call for the same
            // entries finds this time. A repeat parse of equal entries overwrites it.
            this.metadataTimes.put(MetadataKt.withoutPresentationTime(metadata), time);
            // convert may return null, for example for unsupported metadata. In that case no
            // source event is emitted.
            Pair pair = MetadataConverter.convert(metadata, d);
            if (pair != null) {
                metadataParsed = new SourceEvent.MetadataParsed((com.bitmovin.player.api.metadata.Metadata) pair.getFirst(), (String) pair.getSecond());
            }
            if (metadataParsed != null) {
                source.getEventEmitter().emit(metadataParsed);
            }
        }
    }

    @Override
    public final void onMetadata(Metadata exoMetadata) {
        if (exoMetadata.entries.length == 0) {
            return;
        }
        // Normalised the same way as in the put above. Without that, a differing presentation time
        // would miss the stored entry.
        Double d = (Double) this.metadataTimes.remove(MetadataKt.withoutPresentationTime(exoMetadata));
        Pair pair = MetadataConverter.convert(exoMetadata, d != null ? d.doubleValue() : ((Number) this.store.getPlaybackState().playbackTime.getValue()).doubleValue());
        PlayerEvent.Metadata metadata = pair != null ? new PlayerEvent.Metadata((com.bitmovin.player.api.metadata.Metadata) pair.getFirst(), (String) pair.getSecond()) : null;
        if (metadata == null) {
            return;
        }

        // Coroutine body that emits the metadata event on the relay's scope
        @DebugMetadata(c = "com.bitmovin.player.metadata.MetadataEventRelay$onMetadata$1$1", f = "MetadataEventRelay.kt", l = {}, m = "invokeSuspend")
        final class EmitMetadataLambda extends SuspendLambda implements Function2 {
            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure.
                IntrinsicsUtil.throwOnFailure(result);
                MetadataEventRelay.this.eventEmitter.emit(metadata);
                return Unit.INSTANCE;
            }

            EmitMetadataLambda(Continuation<? super EmitMetadataLambda> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new EmitMetadataLambda((Continuation) completion);
            }

            @Override
            public final Object invoke(Object receiver, Object completion) {
                // A fresh lambda is created and its body runs right away. The body never suspends,
                // so the call returns Unit.
                EmitMetadataLambda lambda = (EmitMetadataLambda) (Object) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
        // Emission runs on the relay's scope, not on the caller's thread directly. After dispose()
        // nothing is emitted.
        CoroutineUtils.launch(this.scope, new EmitMetadataLambda(null));
    }

    /**
     * The remaining listener callbacks are no-ops; this relay reacts only to metadata.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void E0(Player.Events events) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void G0(boolean z, int i2) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i2) {
    }

    @Override
    public void I0(int i2) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void N0(long j) {
    }

    @Override
    public void O0(boolean z, int i2) {
    }

    @Override
    public void R(int i2) {
    }

    @Override
    public void S(boolean z) {
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void T0(PlaybackException playbackException) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i2) {
    }

    @Override
    public void X(int i2) {
    }

    @Override
    public void X0(boolean z) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public void f(boolean z) {
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public void j0() {
    }

    @Override
    public void k0(PlaybackException playbackException) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onSurfaceSizeChanged(int i2, int i3) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void t0(int i2) {
    }

    @Override
    public void onCues(List list) {
    }

    @Override
    public void v0(MediaMetadata mediaMetadata) {
    }

    @Override
    public void w0(boolean z) {
    }

    @Override
    public void onVolumeChanged(float f) {
    }
}
