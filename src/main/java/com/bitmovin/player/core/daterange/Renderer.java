package com.bitmovin.player.core.daterange;

/** A per-source part that turns manifest data into events while the source lives; dispose stops it. */
public interface Renderer extends com.bitmovin.player.base.internal.Disposable {
    void dispose();
}
