/*
 * Answers connection questions by reading castState from the BitmovinCastManager singleton on each
 * call, and queues work on mainHandler for session changes and state updates. Each check fetches
 * the singleton anew, so two checks in a row can see different states.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import cast.DisconnectCastTask;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.bitmovin.player.core.events.EventEmitter2;

import kotlin.jvm.internal.Intrinsics;

public final class CastStateProvider implements CastStateSource {
    public final Handler mainHandler;
    public final EventEmitter2 eventEmitter;

    public CastStateProvider(Handler handler, EventEmitter2 eventEmitter2) {
        Intrinsics.checkNotNullParameter(handler, "mainHandler");
        Intrinsics.checkNotNullParameter(eventEmitter2, "eventEmitter");
        this.mainHandler = handler;
        this.eventEmitter = eventEmitter2;
    }

    @Override
    public boolean isConnected() {
        // Cast's CastState: 3 = CONNECTING, 4 = CONNECTED.
        return BitmovinCastManager.getInstance().castState == 4;
    }

    @Override
    public boolean isSessionAvailable() {
        // True for every state except 1 (no devices), so a connecting state (3) also counts as available.
        return BitmovinCastManager.getInstance().castState != 1;
    }

    @Override
    public boolean isReconnecting() {
        return BitmovinCastManager.getInstance().castState == 3;
    }

    @Override
    public void notifyCastSessionChange() {
        // Handler.post only queues the runnable, built with this provider and the value 2, and
        // returns at once.
        this.mainHandler.post(new androidx.appcompat.widget.e_2(this, 2));
    }

    @Override
    public void postStateUpdate() {
        // Posts the shared DisconnectCastTask instance, so the same object is queued each time.
        this.mainHandler.post(DisconnectCastTask.INSTANCE);
    }
}
