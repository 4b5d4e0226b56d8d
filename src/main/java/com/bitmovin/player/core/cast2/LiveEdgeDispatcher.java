/*
 * Sends seek requests to the playback store as a SetPlayheadMode action that records both where
 * the playhead is and where it should go. Before dispatching, it reads the active source id and
 * the current playback time from the store's playback state, and the target source's window
 * information.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.core.actions.PlayerAction;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback2.PlayheadPosition;
import com.bitmovin.player.core.playback2.SeekCommand;
import com.bitmovin.player.core.playback2.SeekOrigin;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

/**
 * The playlist's seek service: turns a seek into a seek action (playhead mode) on the playback
 * store.
 */
public final class LiveEdgeDispatcher implements SeekService {
    public final PlaybackStateHolder store;

    public LiveEdgeDispatcher(PlaybackStateHolder store) {
        this.store = store;
    }

    @Override
    public final void seek(PlayerSource to, double d, boolean z) {
        String value = this.store.getPlaybackState().activeSourceId.getValue();
        if (Objects.equals(value, to.getId())) {
            String id = to.getId();
            Object value2 = ((SourceState) this.store.getState(Reflection.getOrCreateKotlinClass(SourceState.class), id)).windowInformation.getValue();
            // The same source is already playing a live window: nothing to dispatch
            if (value2 instanceof LiveWindowInformation) {
                return;
            }
        }
        PlaybackStateHolder playbackStateHolder = this.store;
        playbackStateHolder.dispatch(new PlayerAction.SetPlayheadMode(new SeekCommand.Seek(new PlayheadPosition(value, ((Number) playbackStateHolder.getPlaybackState().playbackTime.getValue()).doubleValue()), new PlayheadPosition(to.getId(), d < 0.0d ? 0.0d : d), z ? SeekOrigin.Public : SeekOrigin.Internal)));
    }
}
