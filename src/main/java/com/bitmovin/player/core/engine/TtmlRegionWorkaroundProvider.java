/*
 * Function0 that returns the config's TTML flag on every call; the engine gives it to
 * BitmovinRenderersFactory.
 */
package com.bitmovin.player.core.engine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TtmlRegionWorkaroundProvider extends Lambda implements Function0 {
    public final ExoPlayerConfig config;

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(this.config.shouldApplyTtmlRegionWorkaround);
    }

    public TtmlRegionWorkaroundProvider(ExoPlayerConfig config) {
        super(0);
        this.config = config;
    }
}
