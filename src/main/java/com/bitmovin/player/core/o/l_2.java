package com.bitmovin.player.core.o;

import com.bitmovin.player.core.listener.SourceInfoCallback;

/** The short name of SourceInfoCallback: c = onInfo. */
public interface l_2 extends SourceInfoCallback {
    void c(String info);

    @Override
    default void onInfo(String info) {
        c(info);
    }
}
