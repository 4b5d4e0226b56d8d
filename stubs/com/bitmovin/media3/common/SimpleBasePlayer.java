/*
 * Keeps the last State a subclass reported and, on invalidateState, fetches a new one from
 * getState, compares it field by field with the old one and queues one listener call per changed
 * field before flushing them all together through the listener set. The first invalidateState only
 * records the state, so no events fire until a later call sees a difference.
 */
package com.bitmovin.media3.common;

import android.os.Looper;

import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.common.util.Size;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.SimpleBasePlayer (a player that publishes a State and tells
 * listeners what changed). State fields: a availableCommands, d playbackState, f / playerError, l
 * maxSeekToPreviousPositionMs, n trackSelectionParameters, p volume, s deviceInfo, t deviceVolume, u isDeviceMuted, x
 * timedMetadata, surfaceSize.
 */
public abstract class SimpleBasePlayer implements Player {
    /** A snapshot of the player. */
    public static final class State {
        public final Commands a;
        public final int d;
        public final PlaybackException f;
        public final PlaybackException playerError;
        public final long l;
        public final TrackSelectionParameters n;
        public final float p;
        public final DeviceInfo s;
        public final int t;
        public final boolean u;
        public final Metadata x;
        public final Size surfaceSize;

        State(Builder b) {
            this.a = b.availableCommands;
            this.d = b.playbackState;
            this.f = this.playerError = b.playerError;
            this.l = b.maxSeekToPreviousPositionMs;
            this.n = b.trackSelectionParameters;
            this.p = b.volume;
            this.s = b.deviceInfo;
            this.t = b.deviceVolume;
            this.u = b.isDeviceMuted;
            this.x = b.timedMetadata;
            this.surfaceSize = b.surfaceSize;
        }

        public Builder buildUpon() { return new Builder(this); }

        /** Builds a State. */
        public static final class Builder {
            private Commands availableCommands = Commands.EMPTY;
            private int playbackState = STATE_IDLE;
            private PlaybackException playerError;
            private long maxSeekToPreviousPositionMs = 3000;
            private TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;
            private float volume = 1f;
            private DeviceInfo deviceInfo = DeviceInfo.UNKNOWN;
            private int deviceVolume;
            private boolean isDeviceMuted;
            private Metadata timedMetadata = new Metadata(C.TIME_UNSET);
            private Size surfaceSize = Size.UNKNOWN;

            public Builder() {}

            private Builder(State s) {
                availableCommands = s.a; playbackState = s.d; playerError = s.playerError; maxSeekToPreviousPositionMs = s.l;
                trackSelectionParameters = s.n; volume = s.p; deviceInfo = s.s; deviceVolume = s.t; isDeviceMuted = s.u;
                timedMetadata = s.x; surfaceSize = s.surfaceSize;
            }

            public Builder setAvailableCommands(Commands commands) { availableCommands = commands; return this; }
            public Builder setPlaybackState(int state) { playbackState = state; return this; }
            public Builder setPlayerError(PlaybackException error) { playerError = error; return this; }
            public Builder setMaxSeekToPreviousPositionMs(long ms) { maxSeekToPreviousPositionMs = ms; return this; }
            public Builder setTrackSelectionParameters(TrackSelectionParameters p) { trackSelectionParameters = p; return this; }
            public Builder setVolume(float v) { volume = v; return this; }
            public Builder setDeviceInfo(DeviceInfo info) { deviceInfo = info; return this; }
            public Builder setDeviceVolume(int v) { deviceVolume = v; return this; }
            public Builder setIsDeviceMuted(boolean muted) { isDeviceMuted = muted; return this; }
            public Builder setTimedMetadata(Metadata metadata) { timedMetadata = metadata; return this; }
            public Builder setSurfaceSize(Size size) { surfaceSize = size; return this; }

            public State build() { return new State(this); }
        }
    }

    private final ListenerSet<Listener> listeners;
    private State state;

    protected SimpleBasePlayer(Looper applicationLooper) {
        this.listeners = new ListenerSet<>(applicationLooper, Clock.a, (listener, flags) -> listener.E0(new Events(flags)));
    }

    /** The current state, as the subclass reports it. */
    protected abstract State getState();

    @Override public void addListener(Listener listener) { listeners.a(listener); }

    @Override public void removeListener(Listener listener) { listeners.remove(listener); }

    /** Reads the subclass state again and tells listeners what changed. */
    protected final void invalidateState() {
        // No thread check is made here, unlike media3, whose invalidateState throws
        // IllegalStateException when it is called off the application looper's thread.
        State previous = state;
        State current = getState();
        state = current;
        if (previous == null) return;
        if (previous.d != current.d) listeners.queueEvent(EVENT_PLAYBACK_STATE_CHANGED, l -> l.X(current.d));
        if (!Objects.equals(previous.playerError, current.playerError)) {
            listeners.queueEvent(EVENT_PLAYER_ERROR, l -> l.k0(current.f));
            if (current.playerError != null) listeners.queueEvent(EVENT_PLAYER_ERROR, l -> l.T0(current.playerError));
        }
        if (!previous.a.equals(current.a)) listeners.queueEvent(EVENT_AVAILABLE_COMMANDS_CHANGED, l -> l.a0(current.a));
        if (previous.l != current.l) listeners.queueEvent(-1, l -> l.N0(current.l));
        if (!previous.n.equals(current.n)) listeners.queueEvent(19, l -> l.Y(current.n));
        if (previous.p != current.p) listeners.queueEvent(EVENT_VOLUME_CHANGED, l -> l.z0(current.p));
        if (!previous.s.equals(current.s)) listeners.queueEvent(29, l -> l.U(current.s));
        if (previous.t != current.t || previous.u != current.u) listeners.queueEvent(30, l -> l.f0(current.t, current.u));
        if (!previous.surfaceSize.equals(current.surfaceSize)) listeners.queueEvent(24, l -> l.onSurfaceSizeChanged(current.surfaceSize.a, current.surfaceSize.b));
        if (!previous.x.equals(current.x)) listeners.queueEvent(EVENT_METADATA, l -> l.M(current.x));
        listeners.flushEvents();
    }

    private static final class Objects {
        static boolean equals(Object a, Object b) { return a == null ? b == null : a.equals(b); }
    }
}
