package com.bitmovin.player.core.buffer;

import com.bitmovin.media3.exoplayer.DefaultLoadControl;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;

import scopes.ScopeUtil;
import scopes.TaskScope;

/**
 * Keeps the engine's load control in step with the player's buffer settings while a playlist is
 * loaded: every value of the forward target buffer level (seconds) becomes the level the load
 * control buffers up to and keeps loading under, and the control drops its last loading decision
 * so that the next one uses the new level.
 */
public final class BufferSettingsProcessingService implements Disposable {
    public final PlaybackStateHolder store;
    public final DefaultLoadControl loadControl;
    public final TaskScope scope;

    public BufferSettingsProcessingService(ScopeProvider scopeProvider, PlaybackStateHolder store,
            DefaultLoadControl loadControl) {
        this.store = store;
        this.loadControl = loadControl;
        this.scope = scopeProvider.createScope();
        kotlin.jvm.functions.Function2<Double, kotlin.coroutines.Continuation<? super Unit>, Object> apply =
                (level, continuation) -> {
                    applyTargetBufferLevel(level);
                    return Unit.INSTANCE;
                };
        FlowKt.launchIn(FlowKt.onEach(store.getActionStore().forwardTargetBufferLevel.asFlow(), apply), this.scope);
    }

    /** Sets both buffer bounds of the load control to levelSeconds and resets its decision. */
    public final void applyTargetBufferLevel(Double levelSeconds) {
        if (levelSeconds == null) {
            return;
        }
        long levelUs = (long) (levelSeconds * 1_000_000d);
        this.loadControl.minBufferUs = levelUs;
        this.loadControl.maxBufferUs = levelUs;
        this.loadControl.j(false);
    }

    @Override
    public void dispose() {
        ScopeUtil.cancel(this.scope);
    }
}
