/*
 * Keeps the player engine's volume in step with the store's local volume. The constructor starts
 * collecting that value in its own scope and hands each one to VolumeChangeHandler, which writes
 * the engine volume and updates currentVolume. dispose cancels the scope, after which updates are
 * no longer applied.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;

import flows.FlowCollectJob;
import scopes.ScopeUtil;
import scopes.TaskScope;

public final class VolumeController implements Disposable {
    /**
     * Null until the first update, which is why that update emits no mute events.
     */
    public Volume currentVolume;
    public final PlayerStore2 store;
    public final EventEmitter2 eventEmitter;
    public final PlayerEngine exoPlayer;
    public final TaskScope scope;

    public VolumeController(ScopeProvider scopeProvider, PlayerStore2 store, EventEmitter2 eventEmitter, PlayerEngine exoPlayer) {
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        this.scope = ScopeProvider.DefaultImpls.createScope(scopeProvider, null, 1, null);
        // Every volume update is handled by VolumeChangeHandler
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowCollectJob(store.getActionStore().localVolume.asFlow(), new VolumeChangeHandler(this)), this.scope);
    }

    @Override
    public void dispose() {
        ScopeUtil.cancel(this.scope);
    }
}
