/*
 * Function0 that passes its stored PlaybackParameters to the engine's player. The constructor and
 * setPlaybackParameters both run it through runOnAppThread; the class itself does not change
 * threads.
 */
package com.bitmovin.player.core.engine;

import com.bitmovin.media3.common.PlaybackParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetPlaybackParametersAction extends Lambda implements Function0 {
    public final DefaultBitmovinExoPlayer engine;
    public final PlaybackParameters parameters;

    @Override
    public final Unit invoke() {
        this.engine.exoPlayer.c(this.parameters);
        return Unit.INSTANCE;
    }

    public SetPlaybackParametersAction(DefaultBitmovinExoPlayer engine, PlaybackParameters parameters) {
        super(0);
        this.engine = engine;
        this.parameters = parameters;
    }
}
