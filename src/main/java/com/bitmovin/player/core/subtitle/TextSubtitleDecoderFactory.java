/*
 * Chooses subtitle decoders by the MIME string held in format.U. SubRip and TTML get
 * player-specific decoders, and everything else falls through to media3's default factory. The
 * enabled function is passed only to the TTML decoder.
 */
package com.bitmovin.player.core.subtitle;

import androidx.annotation.NonNull;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.text.SubtitleDecoderFactory;
import com.bitmovin.media3.extractor.text.SubtitleDecoder;
import com.bitmovin.player.core.subtitle2.BitmovinSubripDecoder;
import com.bitmovin.player.core.ttml.BitmovinTtmlDecoder;

import functions.NoArgFunction;

import java.util.Objects;

public class TextSubtitleDecoderFactory implements SubtitleDecoderFactory {

    @NonNull
    public final NoArgFunction<Boolean> enabled;

    public TextSubtitleDecoderFactory(@NonNull NoArgFunction<Boolean> enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean supportsFormat(Format format) {
        String str = format.U;
        // A null U matches neither of the two strings and is left to the default factory here,
        // while createDecoder throws on it.
        return "application/ttml+xml".equals(str) || "application/x-subrip".equals(str) || SubtitleDecoderFactory.DEFAULT.supportsFormat(format);
    }

    @Override
    public final SubtitleDecoder createDecoder(Format format) {
        String str = format.U;
        Objects.requireNonNull(str);
        switch (str) {
            case "application/x-subrip":
                return new BitmovinSubripDecoder();
            case "application/ttml+xml":
                return new BitmovinTtmlDecoder(enabled);
            default:
                return SubtitleDecoderFactory.DEFAULT.createDecoder(format);
        }
    }
}
