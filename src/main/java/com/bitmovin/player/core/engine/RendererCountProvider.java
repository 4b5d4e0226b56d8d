/*
 * Function0 that returns the number of entries in the engine's exoPlayer.g array; getRendererCount
 * and getRendererCapabilities run it through runOnAppThread.
 */
package com.bitmovin.player.core.engine;

import com.bitmovin.media3.exoplayer.ExoPlayerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RendererCountProvider extends Lambda implements Function0 {
    public final DefaultBitmovinExoPlayer engine;

    @Override
    public final Integer invoke() {
        ExoPlayerImpl exoPlayerImpl = this.engine.exoPlayer;
        exoPlayerImpl.H0();
        return Integer.valueOf(exoPlayerImpl.g.length);
    }

    public RendererCountProvider(DefaultBitmovinExoPlayer engine) {
        super(0);
        this.engine = engine;
    }
}
