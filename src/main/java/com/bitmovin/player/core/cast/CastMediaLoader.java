package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the remote media loads share (cast.MediaQueueLoader reads and writes it): the clock factory
 * the queues are built with, the scope the loads run in, the emitter of their outcome events, and
 * the pending result of the last load, which the next load cancels.
 */
public final class CastMediaLoader {
    public final HandlerClockFactoryKt dependencyCreator;
    public final ScopeProvider scopeProvider;
    public final EventEmitter2 eventEmitter;
    public final CoroutineScope scope;
    public PendingResult<RemoteMediaClient.MediaChannelResult> pendingResult;

    public CastMediaLoader(HandlerClockFactoryKt dependencyCreator, ScopeProvider scopeProvider, EventEmitter2 eventEmitter) {
        Intrinsics.checkNotNullParameter(dependencyCreator, "dependencyCreator");
        Intrinsics.checkNotNullParameter(scopeProvider, "scopeProvider");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.dependencyCreator = dependencyCreator;
        this.scopeProvider = scopeProvider;
        this.eventEmitter = eventEmitter;
        this.scope = scopeProvider.createScope("CastMediaLoader");
    }
}
