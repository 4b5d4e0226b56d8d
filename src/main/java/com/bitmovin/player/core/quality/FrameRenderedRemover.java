/*
 * Acts as the same callback as FrameRenderedListener, bound to a FrameRenderedTracker: invoke
 * passes the receiver to recordFrame and returns the empty result. The tracker's dispose passes an
 * instance of this class to removeCallback.
 */
package com.bitmovin.player.core.quality;

import functions.NoArgFunction;
import references.BoundFunctionReference;
import results.EmptyResult;

public final class FrameRenderedRemover extends BoundFunctionReference implements NoArgFunction {
    public FrameRenderedRemover(Object obj) {
        super(0, obj, FrameRenderedTracker.class, "onFrameRendered", "onFrameRendered()Z", 8);
    }

    @Override
    public final Object invoke() {
        FrameRenderedTracker.recordFrame((FrameRenderedTracker) super.receiver);
        return EmptyResult.INSTANCE;
    }
}
