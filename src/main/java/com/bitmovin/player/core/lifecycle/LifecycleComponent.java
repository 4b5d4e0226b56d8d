package com.bitmovin.player.core.lifecycle;

import com.bitmovin.player.base.internal.Disposable;

/** A part of the player that is started once when the player is built and disposed with it. */
public interface LifecycleComponent extends Disposable {
    void start();
}
