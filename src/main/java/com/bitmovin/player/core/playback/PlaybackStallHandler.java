/*
 * Turns each playback state change from the store into player commands and stall, playing and
 * finished events. The constructor seeds the last known state and starts collecting the playback
 * flow in its own scope. It hands each value to PlaybackUpdateHandler, which reads and updates
 * this object's fields. Commands go to the local or the cast controller depending on the remote
 * connection state, and dispose cancels the scope so no more updates are handled.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast2.LiveEdgeObserver;
import com.bitmovin.player.core.connection.ConnectionStateKt;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback2.PlayerState2;

import flows.FlowCollectJob;
import scopes.ScopeUtil;
import scopes.TaskScope;

import java.util.Objects;

public final class PlaybackStallHandler implements Disposable {
    /**
     * Set when a stall starts, and true only if the state just before it was Playing. It decides
     * whether Playing is emitted again when the stall ends.
     */
    public boolean wasPlayingBeforeStall;
    public final PlaybackStateHolder store;
    public final EventEmitter2 eventEmitter;
    public final PlaybackController2 localPlaybackService;
    public final PlaybackController2 playbackController;
    public final LiveEdgeObserver playbackTimeTranslator;
    public final TaskScope scope;
    /**
     * The previously handled state, compared against each new one to detect the end of a stall.
     */
    public PlayerState2 lastPlaybackState;

    public PlaybackStallHandler(ScopeProvider scopeProvider, PlaybackStateHolder store, EventEmitter2 eventEmitter, PlaybackController2 localPlaybackService, PlaybackController2 playbackController, LiveEdgeObserver playbackTimeTranslator) {
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.localPlaybackService = localPlaybackService;
        this.playbackController = playbackController;
        this.playbackTimeTranslator = playbackTimeTranslator;
        this.scope = ScopeProvider.DefaultImpls.createScope(scopeProvider, null, 1, null);
        // Seeding with the current value lets the first update compare against a real previous
        // state rather than null.
        this.lastPlaybackState = store.getPlaybackState().playback.getValue();
        this.lastPlaybackState = store.getPlaybackState().playback.getValue();
        // Every playback state update is handled by PlaybackUpdateHandler
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowCollectJob(store.getPlaybackState().playback.asFlow(), new PlaybackUpdateHandler(this)), this.scope);
    }

    /**
     * True while the store's remote connection is connected or connecting.
     */
    public final boolean isCasting() {
        return ConnectionStateKt.isConnectedOrConnecting(this.store.getActionStore().remoteConnection.getValue());
    }

    @Override
    public void dispose() {
        ScopeUtil.cancel(this.scope);
    }

    /**
     * Picks the local controller when not casting and the cast controller otherwise. A null cast
     * controller while casting fails with a NullPointerException.
     */
    public final PlaybackController2 getActivePlaybackService() {
        boolean isCasting = isCasting();
        PlaybackController2 localService = this.localPlaybackService;
        if (!isCasting) {
            return localService;
        }
        PlaybackController2 castService = this.playbackController;
        Objects.requireNonNull(castService);
        return castService;
    }

    // Maps PlayerState2 ordinals to the case labels used in PlaybackUpdateHandler
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Maps each ordinal n to case label n + 1, for example ordinal 0 to 1 and ordinal 5 to
            // 6. Label 1 and any entry left at 0 have no case in PlaybackUpdateHandler and fall to
            // its default branch.
            int[] mapping = new int[PlayerState2.values().length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[3] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[4] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[5] = 6;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
