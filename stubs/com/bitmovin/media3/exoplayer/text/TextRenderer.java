/** Stand-in: the media engine's TextRenderer: the text track renderer; the player decodes its subtitles with the decoder factory it holds. */
package com.bitmovin.media3.exoplayer.text;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.exoplayer.DefaultRenderersFactory;

public final class TextRenderer extends DefaultRenderersFactory.TypeRenderer {
    public final SubtitleDecoderFactory decoderFactory;

    public TextRenderer(SubtitleDecoderFactory decoderFactory) {
        super(C.TRACK_TYPE_TEXT);
        this.decoderFactory = decoderFactory;
    }
}
