/*
 * Keeps the current VrRenderer and the VrApi in step with the playing source. The constructor
 * wires everything at once: it shares the SourceRepository with the OrientationHandler, subscribes
 * to PlaylistTransition events, applies the current source's config, and installs
 * VrRendererUpdater so that later renderer swaps move the callback to the new renderer. dispose
 * unwinds each of these steps.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.orientation.OrientationHandler;
import com.bitmovin.player.core.playback.SourceRepository;

import glrender.RendererCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VrRendererManager implements VrController {
    public final EventEmitter2 eventEmitter;
    public boolean disposed;
    public final RendererCallback rendererCallback;
    public final OrientationHandler orientationHandler;
    public final VrApi vrApi;
    public final SourceRepository sourceProvider;
    public final VrRendererHolder vrRendererHolder;

    public VrRendererManager(EventEmitter2 eventEmitter2, SourceRepository sourceRepository, OrientationHandler orientationHandler, VrApi vrApi, VrRendererHolder vrRendererHolder) {
        Intrinsics.checkNotNullParameter(eventEmitter2, "eventEmitter");
        Intrinsics.checkNotNullParameter(sourceRepository, "sourceProvider");
        Intrinsics.checkNotNullParameter(orientationHandler, "orientationHandler");
        Intrinsics.checkNotNullParameter(vrApi, "vrApi");
        Intrinsics.checkNotNullParameter(vrRendererHolder, "vrRendererHolder");
        this.eventEmitter = eventEmitter2;
        this.sourceProvider = sourceRepository;
        this.orientationHandler = orientationHandler;
        this.vrApi = vrApi;
        this.vrRendererHolder = vrRendererHolder;
        // One RendererCallback is created and reused for every c and a call on renderers.
        this.rendererCallback = new RendererCallback(this);
        orientationHandler.setSourceProvider(sourceRepository);
        eventEmitter2.on(Reflection.getOrCreateKotlinClass(PlayerEvent.PlaylistTransition.class), new PlaylistTransitionHandler(this));
        // Runs before the change listener is installed and dereferences getCurrent() directly, so
        // a current source must already exist when this manager is built.
        applySourceConfig(sourceRepository.getCurrent().t());
        vrRendererHolder.rendererChangeListener = new VrRendererUpdater(this);
        VrRenderer renderer2 = vrRendererHolder.getRenderer();
        if (renderer2 != null) {
            renderer2.c(this.rendererCallback);
        }
    }

    @Override // com.bitmovin.player.core.vr.VrController
    public final void dispose() {
        // Undoes the listener installed in the constructor, then reverses the renderer setup with
        // a and b(null).
        this.vrRendererHolder.rendererChangeListener = null;
        VrRenderer renderer2 = this.vrRendererHolder.getRenderer();
        if (renderer2 != null) {
            renderer2.a(this.rendererCallback);
        }
        VrRenderer renderer22 = this.vrRendererHolder.getRenderer();
        if (renderer22 != null) {
            renderer22.b(null);
        }
        // A new PlaylistTransitionDisposer is passed in place of the handler registered in the
        // constructor; both reference the same method on this manager.
        this.eventEmitter.off(new PlaylistTransitionDisposer(this));
        this.orientationHandler.setSourceProvider(null);
        this.disposed = true;
    }

    public final void applySourceConfig(SourceConfig sourceConfig) {
        VrRenderer renderer2 = this.vrRendererHolder.getRenderer();
        if (renderer2 != null) {
            renderer2.b(sourceConfig);
        }
        // The T.K value of every applied config is written through vrApi.l, which on StereoVrApi
        // updates the stereo property; this runs even when no renderer is held.
        this.vrApi.l(sourceConfig.T.K);
    }
}
