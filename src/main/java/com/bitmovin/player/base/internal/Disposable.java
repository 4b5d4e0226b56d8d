package com.bitmovin.player.base.internal;

/** Something that holds resources and releases them when disposed. */
public interface Disposable {
    void dispose();
}
