/*
 * Disposable callback contract with a single argument-free notification.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.base.internal.Disposable;

public interface LiveEdgeObserver extends Disposable {
    void onLiveEdgeChanged();
}
