/*
 * Tracks the cast receiver's playback time by listening for PlayerState events on the
 * CastMessagingService, and exposes the last reported currentTime through LivePlaybackPosition.
 * The constructor subscribes a bound reference to onPlayerState, which keeps writing
 * currentPosition until dispose hands an equivalent reference to unsubscribe. getLatency and
 * getLiveOffset do not depend on events and always report 0.0.
 */
package com.bitmovin.player.core.cast2;

import app.bridge2.InteropUtils;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.event.PrivateCastEvent;
import functions.SingleArgFunction;
import reflection.BoundMethodReference;
import reflection.ClassReferences;
import unit.UnitValue;

import java.util.Objects;

public final class CastPlayerAdapter implements LivePlaybackPosition {
    /**
     * Holds the last currentTime received in a PlayerState event. It stays 0.0 until the first
     * event arrives, and only the event callback writes it.
     */
    public double currentPosition;
    public final CastMessagingService castMessagingService;

    public final static class PlayerStateUnsubscriber extends BoundMethodReference implements SingleArgFunction {
        @Override // functions.SingleArgFunction
        public final Object invoke(Object obj) {
            // The cast throws ClassCastException for any other event type, and the parameter check
            // rejects a null event.
            PrivateCastEvent.PlayerState playerState = (PrivateCastEvent.PlayerState) obj;
            InteropUtils.checkParameterNotNull(playerState, "p0");
            CastPlayerAdapter castPlayerAdapter = (CastPlayerAdapter) this.receiver;
            Objects.requireNonNull(castPlayerAdapter);
            castPlayerAdapter.currentPosition = playerState.playerState.currentTime;
            return UnitValue.INSTANCE;
        }

        /**
         * Binds to the given receiver with the same onPlayerState name and signature as
         * PlayerStateSubscriber, so the two describe the same callback.
         */
        public PlayerStateUnsubscriber(Object obj) {
            super(1, obj, CastPlayerAdapter.class, "onPlayerState", "onPlayerState(Lcom/bitmovin/player/event/PrivateCastEvent$PlayerState;)V", 0);
        }
    }

    public final static class PlayerStateSubscriber extends BoundMethodReference implements SingleArgFunction {
        @Override // functions.SingleArgFunction
        public final Object invoke(Object obj) {
            PrivateCastEvent.PlayerState playerState = (PrivateCastEvent.PlayerState) obj;
            InteropUtils.checkParameterNotNull(playerState, "p0");
            CastPlayerAdapter castPlayerAdapter = (CastPlayerAdapter) this.receiver;
            Objects.requireNonNull(castPlayerAdapter);
            castPlayerAdapter.currentPosition = playerState.playerState.currentTime;
            return UnitValue.INSTANCE;
        }

        public PlayerStateSubscriber(Object obj) {
            super(1, obj, CastPlayerAdapter.class, "onPlayerState", "onPlayerState(Lcom/bitmovin/player/event/PrivateCastEvent$PlayerState;)V", 0);
        }
    }

    public CastPlayerAdapter(CastMessagingService castMessagingService) {
        InteropUtils.checkParameterNotNull(castMessagingService, "castMessagingService");
        this.castMessagingService = castMessagingService;
        // Subscribing here means every PlayerState event published after construction updates
        // currentPosition, with no separate start call needed.
        PlayerStateSubscriber playerStateSubscriber = new PlayerStateSubscriber(this);
        castMessagingService.subscribe(ClassReferences.forClass(PrivateCastEvent.PlayerState.class), playerStateSubscriber);
    }

    @Override // com.bitmovin.player.core.cast2.LivePlaybackPosition
    public final double getLatency() {
        return 0.0d;
    }

    @Override // com.bitmovin.player.core.cast2.LivePlaybackPosition
    public final void dispose() {
        // Passes a fresh reference bound to this adapter with the onPlayerState signature, the
        // same description the constructor subscribed with.
        this.castMessagingService.unsubscribe(new PlayerStateUnsubscriber(this));
    }

    @Override // com.bitmovin.player.core.cast2.LivePlaybackPosition
    public final double getCurrentTime() {
        // Returns the cached value; no request goes to the cast service here.
        return this.currentPosition;
    }

    @Override // com.bitmovin.player.core.cast2.LivePlaybackPosition
    public final double getLiveOffset() {
        return 0.0d;
    }
}
