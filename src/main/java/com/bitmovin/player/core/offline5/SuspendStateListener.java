package com.bitmovin.player.core.offline5;

/** Told by an offline download manager once a pause (onSuspended) or resume (onResumed) has taken effect. */
public interface SuspendStateListener {
    void onSuspended();

    void onResumed();
}
