/*
 * Abstract base holding cast quality state for one quality type E: a quality list, the selected
 * quality, the last cast PlayerState and whether casting has started. subscribeListeners registers
 * a player-state listener on the cast messaging service, and cast-stopped and source-unloaded
 * listeners on the event emitter. dispose removes those same three, so the two calls belong
 * together. reset restores the defaults: an empty list, the selected quality set back to the
 * constructor's quality, no player state and cast not started.
 */
package com.bitmovin.player.core.di2;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.EventBase;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.TypedEventListener;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.event.PrivateCastEvent;

import java.util.ArrayList;

import handlers.CastStoppedListener;
import handlers.SourceUnloadedListener;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("UnsafeOptInUsageError")
public abstract class BaseCastQualityController<E extends Quality> implements Disposable {
    public CastMessagingService eventBus;
    public EventEmitter2 eventEmitter;
    public SourceRepository sourceProvider;
    public ArrayList qualityList;
    public final E quality;
    public E selectedQuality;
    public PlayerState playerState;
    public boolean castStarted = false;

    public final CastStoppedListener castStoppedListener = new CastStoppedListener(this);
    /**
     * Keeps every non-null PlayerState. castStarted becomes true the first time isCasting is seen
     * and then stays true until reset, even if later states are not casting.
     */
    public final TypedEventListener playerStateListener = new TypedEventListener() {
        @Override
        public final void onEvent(EventBase event) {
            PlayerState playerState = ((PrivateCastEvent.PlayerState) event).playerState;
            if (playerState != null) {
                BaseCastQualityController<E> baseCastQualityController = BaseCastQualityController.this;
                baseCastQualityController.playerState = playerState;
                if (!baseCastQualityController.castStarted && playerState.isCasting) {
                    baseCastQualityController.castStarted = true;
                }
            }
        }
    };
    public final SourceUnloadedListener sourceUnloadedListener = new SourceUnloadedListener(this);

    /**
     * Listeners are not registered here; subscribeListeners has to be called for the controller to
     * receive events.
     */
    public BaseCastQualityController(@NonNull E quality, @NonNull CastMessagingService eventBus, @NonNull EventEmitter2 eventEmitter, @NonNull SourceRepository sourceProvider) {
        Intrinsics.checkNotNull(quality);
        this.eventBus = eventBus;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
        this.quality = quality;
        // The list has to exist before reset runs, since reset clears it.
        this.qualityList = new ArrayList();
        this.reset();
    }

    @Override
    public void dispose() {
        // Removes the same listener instances that subscribeListeners registered, each held in a
        // final field.
        this.eventBus.off(this.playerStateListener);
        this.eventEmitter.off(this.castStoppedListener);
        this.eventEmitter.off(this.sourceUnloadedListener);
    }

    public void subscribeListeners() {
        this.eventBus.on(PrivateCastEvent.PlayerState.class, this.playerStateListener);
        this.eventEmitter.on(PlayerEvent.CastStopped.class, this.castStoppedListener);
        this.eventEmitter.on(SourceEvent.Unloaded.class, this.sourceUnloadedListener);
    }

    public final void reset() {
        this.qualityList.clear();
        this.selectedQuality = this.quality;
        this.castStarted = false;
        this.playerState = null;
    }

    public final void copyQualities() {
        new ArrayList(this.qualityList);
        new ArrayList();
        throw null;
    }
}
