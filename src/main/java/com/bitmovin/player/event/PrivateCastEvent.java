package com.bitmovin.player.event;

import com.bitmovin.player.core.events.EventBase;

/** The cast code's private events, emitted through the cast event emitter and delivered by exact class. */
public abstract class PrivateCastEvent extends EventBase {
    protected PrivateCastEvent() {
        super(null);
    }

    /** The receiver reported its player state. */
    public static final class PlayerState extends PrivateCastEvent {
        public final com.bitmovin.player.casting.PlayerState playerState;

        public PlayerState(com.bitmovin.player.casting.PlayerState playerState) {
            this.playerState = playerState;
        }

        public com.bitmovin.player.casting.PlayerState getPlayerState() {
            return playerState;
        }
    }

    /** The cast session is stopping. */
    public static final class CastStopping extends PrivateCastEvent {
        public static final CastStopping INSTANCE = new CastStopping();

        private CastStopping() {
        }
    }

    /** The receiver answered with its available video qualities. */
    public static final class GetAvailableVideoQualities extends PrivateCastEvent {
    }

    /** The receiver's video quality changed. */
    public static final class RemoteVideoQualityChanged extends PrivateCastEvent {
    }
}
