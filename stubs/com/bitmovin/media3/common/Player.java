/*
 * Declares the player constants, listener callbacks and value types the program uses. Unlike the
 * library interface, it requires only addListener and removeListener, with no playback, seek or
 * query methods.
 */
package com.bitmovin.media3.common;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.common.text.CueGroup;

import java.util.List;
import java.util.Objects;

/** Stand-in: media engine interface com.bitmovin.media3.common.Player (what a player offers its listeners). */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int DISCONTINUITY_REASON_AUTO_TRANSITION = 0;
    int DISCONTINUITY_REASON_SEEK = 1;
    int DISCONTINUITY_REASON_SEEK_ADJUSTMENT = 2;
    int DISCONTINUITY_REASON_SKIP = 3;
    int DISCONTINUITY_REASON_REMOVE = 4;
    int DISCONTINUITY_REASON_INTERNAL = 5;

    int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;
    int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1;

    int MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0;
    int MEDIA_ITEM_TRANSITION_REASON_AUTO = 1;
    int MEDIA_ITEM_TRANSITION_REASON_SEEK = 2;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    int EVENT_TIMELINE_CHANGED = 0;
    int EVENT_MEDIA_ITEM_TRANSITION = 1;
    int EVENT_TRACKS_CHANGED = 2;
    int EVENT_IS_LOADING_CHANGED = 3;
    int EVENT_PLAYBACK_STATE_CHANGED = 4;
    int EVENT_PLAY_WHEN_READY_CHANGED = 5;
    int EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED = 6;
    int EVENT_IS_PLAYING_CHANGED = 7;
    int EVENT_REPEAT_MODE_CHANGED = 8;
    int EVENT_SHUFFLE_MODE_ENABLED_CHANGED = 9;
    int EVENT_PLAYER_ERROR = 10;
    int EVENT_POSITION_DISCONTINUITY = 11;
    int EVENT_PLAYBACK_PARAMETERS_CHANGED = 12;
    int EVENT_AVAILABLE_COMMANDS_CHANGED = 13;
    int EVENT_MEDIA_METADATA_CHANGED = 14;
    int EVENT_VOLUME_CHANGED = 22;
    int EVENT_VIDEO_SIZE_CHANGED = 25;
    int EVENT_METADATA = 28;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /**
     * Player events. Every callback has a no-op default. Where callers use both a letter name and the real name, the
     * real-name default hands on to the letter one, so an engine calls the real name and listeners may override either:
     * onTimelineChanged/D0, onEvents/E0, onPlaybackParametersChanged/F, onPositionDiscontinuity/H0,
     * onVideoSizeChanged/K, onMetadata/M, onAudioAttributesChanged/S0, onPlayerError/T0, onDeviceInfoChanged/U,
     * onMediaItemTransition/W, onPlaybackStateChanged/X, onTrackSelectionParametersChanged/Y,
     * onAvailableCommandsChanged/a0, onDeviceVolumeChanged/f0, onPlayerErrorChanged/k0, onCues(CueGroup)/l,
     * onSurfaceSizeChanged/p0, onTracksChanged/s0, onCues(List)/v, onMediaMetadataChanged/v0, onVolumeChanged/z0,
     * onRenderedFirstFrame/j0, onPlayerStateChanged/O0. Letters with no known real name (called directly): G0, I0, N0,
     * R, S, X0, f, t0, w0.
     */
    interface Listener {
        /**
         * In the library these defaults do nothing; here each one hands on, so overriding a
         * real-name callback without calling super keeps its letter counterpart from running.
         */
        default void onTimelineChanged(Timeline timeline, int reason) { D0(timeline, reason); }
        default void D0(Timeline timeline, int reason) {}

        /**
         * The player argument is dropped when the call is passed on, so E0 cannot see which player
         * sent the batch.
         */
        default void onEvents(Player player, Events events) { E0(events); }
        default void E0(Events events) {}

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { F(playbackParameters); }
        default void F(PlaybackParameters playbackParameters) {}

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) { H0(oldPosition, newPosition, reason); }
        default void H0(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

        default void onVideoSizeChanged(VideoSize videoSize) { K(videoSize); }
        default void K(VideoSize videoSize) {}

        default void onMetadata(Metadata metadata) { M(metadata); }
        default void M(Metadata metadata) {}

        default void onAudioAttributesChanged(AudioAttributes audioAttributes) { S0(audioAttributes); }
        default void S0(AudioAttributes audioAttributes) {}

        default void onPlayerError(PlaybackException error) { T0(error); }
        default void T0(PlaybackException error) {}

        default void onPlayerErrorChanged(PlaybackException error) { k0(error); }
        default void k0(PlaybackException error) {}

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) { U(deviceInfo); }
        default void U(DeviceInfo deviceInfo) {}

        default void onMediaItemTransition(MediaItem mediaItem, int reason) { W(mediaItem, reason); }
        default void W(MediaItem mediaItem, int reason) {}

        default void onPlaybackStateChanged(int playbackState) { X(playbackState); }
        default void X(int playbackState) {}

        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) { Y(parameters); }
        default void Y(TrackSelectionParameters parameters) {}

        default void onAvailableCommandsChanged(Commands availableCommands) { a0(availableCommands); }
        default void a0(Commands availableCommands) {}

        default void onDeviceVolumeChanged(int volume, boolean muted) { f0(volume, muted); }
        default void f0(int volume, boolean muted) {}

        default void onCues(CueGroup cueGroup) { l(cueGroup); }
        default void l(CueGroup cueGroup) {}

        default void onCues(List<Cue> cues) { v(cues); }
        default void v(List<Cue> cues) {}

        default void onSurfaceSizeChanged(int width, int height) { p0(width, height); }
        default void p0(int width, int height) {}

        default void onTracksChanged(Tracks tracks) { s0(tracks); }
        default void s0(Tracks tracks) {}

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) { v0(mediaMetadata); }
        default void v0(MediaMetadata mediaMetadata) {}

        default void onVolumeChanged(float volume) { z0(volume); }
        default void z0(float volume) {}

        default void G0(boolean flag, int value) {}
        default void I0(int value) {}
        default void N0(long value) {}
        /** onPlayerStateChanged(playWhenReady, playbackState): either of the two changed. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) { O0(playWhenReady, playbackState); }
        default void O0(boolean flag, int value) {}
        default void R(int value) {}
        default void S(boolean flag) {}
        default void X0(boolean flag) {}
        default void f(boolean flag) {}
        default void onRenderedFirstFrame() { j0(); }
        default void j0() {}
        default void t0(int value) {}
        default void w0(boolean flag) {}
    }

    /** Where playback is: J windowUid, K mediaItemIndex, L mediaItem, M periodUid, N periodIndex, O positionMs, P contentPositionMs, Q adGroupIndex, R adIndexInAdGroup. */
    final class PositionInfo {
        public final Object J;
        public final int K;
        public final MediaItem L;
        public final Object M;
        public final int N;
        public final long O;
        public final long P;
        public final int Q;
        public final int R;
        public final Object windowUid;
        public final int mediaItemIndex;
        public final MediaItem mediaItem;
        public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        public PositionInfo(Object windowUid, int mediaItemIndex, MediaItem mediaItem, Object periodUid, int periodIndex,
                            long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.J = this.windowUid = windowUid;
            this.K = this.mediaItemIndex = mediaItemIndex;
            this.L = this.mediaItem = mediaItem;
            this.M = this.periodUid = periodUid;
            this.N = this.periodIndex = periodIndex;
            this.O = this.positionMs = positionMs;
            this.P = this.contentPositionMs = contentPositionMs;
            this.Q = this.adGroupIndex = adGroupIndex;
            this.R = this.adIndexInAdGroup = adIndexInAdGroup;
        }

        @Override public boolean equals(Object o) {
            if (!(o instanceof PositionInfo)) return false;
            PositionInfo p = (PositionInfo) o;
            return K == p.K && N == p.N && O == p.O && P == p.P && Q == p.Q && R == p.R
                    && Objects.equals(J, p.J) && Objects.equals(M, p.M) && Objects.equals(L, p.L);
        }

        @Override public int hashCode() { return Objects.hash(J, K, L, M, N, O, P, Q, R); }
    }

    /** The events of one batch (built from their flags). */
    final class Events {
        private final FlagSet flags;

        public Events(FlagSet flags) { this.flags = flags; }

        public boolean contains(int event) { return flags.a(event); }

        public boolean containsAny(int... events) { return flags.containsAny(events); }

        public int size() { return flags.size(); }

        public int get(int index) { return flags.get(index); }

        @Override public boolean equals(Object o) { return o instanceof Events && flags.equals(((Events) o).flags); }

        @Override public int hashCode() { return flags.hashCode(); }
    }

    /** Commands a player accepts. */
    final class Commands {
        public static final Commands EMPTY = new Builder().build();

        /** Builder. */
        public static final class Builder {
            /**
             * Only add and addAll are offered here; the library builder also has conditional adds,
             * an add-all-commands method and removal.
             */
            private final FlagSet.Builder flags = new FlagSet.Builder();

            public Builder add(int command) { flags.a(command); return this; }

            public Builder addAll(Commands commands) { flags.addAll(commands.flags); return this; }

            public Commands build() { return new Commands(flags.b()); }
        }

        private final FlagSet flags;

        private Commands(FlagSet flags) { this.flags = flags; }

        public boolean contains(int command) { return flags.a(command); }

        public int size() { return flags.size(); }

        public int get(int index) { return flags.get(index); }

        @Override public boolean equals(Object o) { return o instanceof Commands && flags.equals(((Commands) o).flags); }

        @Override public int hashCode() { return flags.hashCode(); }
    }
}
