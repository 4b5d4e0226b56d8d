package com.bitmovin.player.core.ttml;

import com.bitmovin.player.core.subtitle4.ConfigurableTtmlDecoder;

import kotlin.jvm.functions.Function0;

/** The TTML decoder under the name the decoder factory uses: {@link ConfigurableTtmlDecoder}. */
public class BitmovinTtmlDecoder extends ConfigurableTtmlDecoder {
    public BitmovinTtmlDecoder(Function0<Boolean> enabled) {
        super(enabled::invoke);
    }
}
