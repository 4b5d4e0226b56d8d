/*
 * Adds an on/off gate to the default load control: shouldContinueLoading answers false while
 * loadingEnabled is false, and otherwise returns the inherited decision. Everything else about
 * loading is inherited unchanged.
 */
package com.bitmovin.player.core.engine;

import com.bitmovin.media3.exoplayer.DefaultLoadControl;
import com.bitmovin.media3.exoplayer.upstream.DefaultAllocator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class GatedLoadControl extends DefaultLoadControl {
    // While false, no further loading is requested.
    public boolean loadingEnabled = true;

    public GatedLoadControl() {
        super(new DefaultAllocator(), true);
    }

    @Override
    public final boolean shouldContinueLoading(long j, long j2, float f) {
        // The && short-circuits, so the default policy is only asked while loading is enabled;
        // setting the flag back to true brings back its normal answer.
        return this.loadingEnabled && super.shouldContinueLoading(j, j2, f);
    }

    @Override
    public final void j(boolean z) {
        super.j(z);
    }

    static {
        new ConstructorMarker(null);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
