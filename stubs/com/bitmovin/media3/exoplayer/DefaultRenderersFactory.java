/** Stand-in: the media engine's DefaultRenderersFactory; keeps the codec selector (field d) the project sets; a subclass may build its own text renderer. */
package com.bitmovin.media3.exoplayer;

import android.content.Context;

import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecSelector;
import com.bitmovin.media3.exoplayer.text.SubtitleDecoderFactory;
import com.bitmovin.media3.exoplayer.text.TextRenderer;

public class DefaultRenderersFactory implements RenderersFactory {
    /** Track types of the renderers built: video, audio, text, metadata. */
    public static final int[] RENDERER_TRACK_TYPES = {2, 1, 3, 5};

    public final Context context;
    /** mediaCodecSelector. */
    public MediaCodecSelector d;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
        this.d = MediaCodecSelector.DEFAULT;
    }

    @Override
    public Renderer[] createRenderers() {
        Renderer[] renderers = new Renderer[RENDERER_TRACK_TYPES.length];
        for (int i = 0; i < renderers.length; i++) {
            renderers[i] = RENDERER_TRACK_TYPES[i] == 3 ? buildTextRenderer() : new TypeRenderer(RENDERER_TRACK_TYPES[i]);
        }
        return renderers;
    }

    /** The text renderer, decoding with the engine's default subtitle decoders. */
    protected Renderer buildTextRenderer() {
        return new TextRenderer(SubtitleDecoderFactory.DEFAULT);
    }

    /** A renderer that accepts formats of its own track type. */
    public static class TypeRenderer implements Renderer, RendererCapabilities {
        public final int trackType;

        public TypeRenderer(int trackType) {
            this.trackType = trackType;
        }

        @Override
        public RendererCapabilities q() {
            return this;
        }

        @Override
        public int e() {
            return trackType;
        }

        @Override
        public int getTrackType() {
            return trackType;
        }

        @Override
        public int a(com.bitmovin.media3.common.Format format) {
            return format != null && FormatTypes.trackTypeOf(format) == trackType ? FORMAT_HANDLED : FORMAT_UNSUPPORTED_TYPE;
        }
    }
}
