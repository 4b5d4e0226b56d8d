/*
 * Base for player listeners that gives every Player.Listener callback an empty body. Every
 * override is final except onCues(CueGroup), so a subclass can add behaviour only for cue groups.
 * All other player events reach it and are dropped here.
 */
package com.bitmovin.player.core.engine;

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

import java.util.List;

/**
 * Declared abstract, so it is never instantiated directly, even though it declares no abstract
 * method.
 */
public abstract class PlayerListenerAdapter implements Player.Listener {
    /**
     * Timeline, position, track, volume and similar callbacks are all final and empty, so
     * subclasses cannot observe them through this type.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void E0(Player.Events events) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void G0(boolean flag, int value) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void I0(int value) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void N0(long value) {
    }

    @Override
    public final void O0(boolean flag, int value) {
    }

    @Override
    public final void R(int value) {
    }

    @Override
    public final void S(boolean flag) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void T0(PlaybackException playbackException) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void X(int value) {
    }

    @Override
    public final void X0(boolean flag) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void f(boolean flag) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void j0() {
    }

    @Override
    public final void k0(PlaybackException playbackException) {
    }

    /**
     * The single non-final callback: a subclass overrides it to receive each CueGroup, and without
     * an override cues are ignored as well.
     */
    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    /**
     * onTracksChanged is final here, so a subclass cannot handle track changes; a class that needs
     * them must implement Player.Listener itself.
     */
    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void t0(int value) {
    }

    /**
     * The List form of onCues is final and empty, so a subclass sees cues only through the
     * CueGroup overload.
     */
    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void v0(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void w0(boolean flag) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }
}
