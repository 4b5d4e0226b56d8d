/*
 * Player-wide state. The caller passes in the source id list, the active source id and the live
 * flag. This object owns the playback state, playhead mode, playback video quality and playback
 * time, which start at Initial, None, null and 0.0. StateStore.dispatch looks it up by class with
 * a null id and changes each field only through the PlayerAction branch for that field.
 */
package com.bitmovin.player.core.actions;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.playback2.PlayerState2;
import com.bitmovin.player.core.playback2.SeekCommand;

import java.util.List;

public final class PlaybackState extends CaptionLabelProvider<PlayerAction> {
    public final ReadableState<List<String>> sourceIds;
    public final ReadableState<String> activeSourceId;
    public final ReadableState<PlayerState2> playback;
    public final ReadableState<SeekCommand> playheadMode;
    public final ReadableState<Boolean> isLive;
    public final ReadableState<VideoQuality> playbackVideoQuality;
    public final ReadableState<Double> playbackTime;

    public PlaybackState(ReadableState sourceIds, ReadableState activeSourceId, ReadableState isLive) {
        super();
        StateHolder playback = new StateHolder<>(PlayerState2.Initial);
        StateHolder playheadMode = new StateHolder<>(SeekCommand.None.INSTANCE);
        StateHolder playbackVideoQuality = new StateHolder<>(null);
        StateHolder playbackTime = new StateHolder<>(0.0);
        this.sourceIds = sourceIds;
        this.activeSourceId = activeSourceId;
        this.playback = playback;
        this.playheadMode = playheadMode;
        this.isLive = isLive;
        this.playbackVideoQuality = playbackVideoQuality;
        this.playbackTime = playbackTime;
    }
}
