/*
 * TtmlDecoder whose x() answer comes from a supplied function, while k passes decoding straight to
 * the base decoder.
 */
package com.bitmovin.player.core.subtitle4;

import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleDecoderException;
import com.bitmovin.media3.extractor.text.ttml.TtmlDecoder;
import kotlin.jvm.functions.Function0;

public class ConfigurableTtmlDecoder  extends TtmlDecoder {

    public final Function0<Boolean> enabledProvider;

    public ConfigurableTtmlDecoder(Function0<Boolean> enabledProvider) {
        this.enabledProvider = enabledProvider;
    }

    @Override
    public final Subtitle k(byte[] bytes, int length, boolean reset) throws SubtitleDecoderException {
        return super.k(bytes, length, reset);
    }

    @Override
    public final boolean x() {
        // Asked on every call, so the answer can change while the decoder is in use.
        return this.enabledProvider.invoke();
    }
}
