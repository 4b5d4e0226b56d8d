package com.bitmovin.player.core.manager;

import com.bitmovin.player.core.offline5.SuspendStateListener;

/**
 * The downloader's name of SuspendStateListener: onStarted is told on resume (onResumed), onPaused on suspend
 * (onSuspended).
 */
public interface OfflineStateListener extends SuspendStateListener {
    void onStarted();

    void onPaused();

    @Override
    default void onSuspended() {
        onPaused();
    }

    @Override
    default void onResumed() {
        onStarted();
    }
}
