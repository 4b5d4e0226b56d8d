/*
 * Wraps a FrameRenderedTracker as a no-argument callback: invoking it calls
 * FrameRenderedTracker.recordFrame on the bound receiver and returns the empty result, discarding
 * recordFrame's boolean.
 */
package com.bitmovin.player.core.quality;

import functions.NoArgFunction;
import references.BoundFunctionReference;
import results.EmptyResult;

public final class FrameRenderedListener extends BoundFunctionReference implements NoArgFunction {
    public FrameRenderedListener(Object obj) {
        super(0, obj, FrameRenderedTracker.class, "onFrameRendered", "onFrameRendered()Z", 8);
    }

    @Override
    public final Object invoke() {
        FrameRenderedTracker.recordFrame((FrameRenderedTracker) super.receiver);
        return EmptyResult.INSTANCE;
    }
}
