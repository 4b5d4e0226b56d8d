/*
 * Function0 that passes its stored SeekParameters to the engine's player. The constructor and
 * setSeekParameters run it through runOnAppThread; it does no thread switching itself.
 */
package com.bitmovin.player.core.engine;

import com.bitmovin.media3.exoplayer.SeekParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetSeekParametersAction extends Lambda implements Function0 {
    public final DefaultBitmovinExoPlayer engine;
    public final SeekParameters seekParameters;

    @Override
    public final Unit invoke() {
        this.engine.exoPlayer.v0(this.seekParameters);
        return Unit.INSTANCE;
    }

    public SetSeekParametersAction(DefaultBitmovinExoPlayer engine, SeekParameters seekParameters) {
        super(0);
        this.engine = engine;
        this.seekParameters = seekParameters;
    }
}
