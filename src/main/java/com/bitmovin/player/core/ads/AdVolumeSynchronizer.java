/*
 * Keeps the ad player's volume in line with the player's local volume for as long as this object
 * lives. The constructor starts collecting the local volume state flow in its own coroutine scope
 * and hands each value to VolumeChangeHandler. dispose cancels that scope, which stops the
 * collection.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.connection.Volume;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class AdVolumeSynchronizer implements Disposable {
    public final PlaybackStateHolder store;
    public final AdvertisingService advertisingService;
    public final CoroutineScope scope;

    public AdVolumeSynchronizer(ScopeProvider scopeProvider, PlaybackStateHolder store, AdvertisingService advertisingService) {
        this.store = store;
        this.advertisingService = advertisingService;
        this.scope = ScopeProvider.DefaultImpls.generateCoroutineScope$default(scopeProvider, null, 1, null);
        // A StateFlow gives a new collector its current value first, so the ad player receives the
        // present volume right after construction and not only on later changes.
        StateFlow<Volume> volumeFlow = store.getActionStore().localVolume.asFlow();
        VolumeChangeHandler volumeChangeHandler = new VolumeChangeHandler(this);
        FlowKt.launchIn(FlowKt.onEach(volumeFlow, volumeChangeHandler), this.scope);
    }

    @Override
    public final void dispose() {
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
