package com.bitmovin.player.core.renderer;

import android.content.Context;

import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.exoplayer.DefaultRenderersFactory;
import com.bitmovin.media3.exoplayer.Renderer;
import com.bitmovin.media3.exoplayer.text.TextRenderer;
import com.bitmovin.player.api.DeviceDescription;
import com.bitmovin.player.core.subtitle.TextSubtitleDecoderFactory;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The engine's default renderers (codec selector in field d) with the player's subtitle decoders
 * in the text renderer, plus the player's hooks: the metadata-decoded callback (metadata, time in
 * ms, source id), the callback for a rendered frame, the TTML region workaround flag and the
 * devices that need the surface workaround.
 */
public class BitmovinRenderersFactory extends DefaultRenderersFactory {
    public final Function3<Metadata, Double, Integer, Unit> metadataDecodedCallback;
    public final Function0<Unit> frameRenderedCallback;
    public final Function0<Boolean> ttmlRegionWorkaround;
    public final List<DeviceDescription> devicesThatRequireSurfaceWorkaround;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BitmovinRenderersFactory(Context context, Function3 metadataDecodedCallback, Function0 frameRenderedCallback,
                                    Function0 ttmlRegionWorkaround, List<DeviceDescription> devicesThatRequireSurfaceWorkaround) {
        super(context);
        this.metadataDecodedCallback = metadataDecodedCallback;
        this.frameRenderedCallback = frameRenderedCallback;
        this.ttmlRegionWorkaround = ttmlRegionWorkaround;
        this.devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround != null
                ? devicesThatRequireSurfaceWorkaround : Collections.emptyList();
    }

    /**
     * The text renderer decodes with the player's own subtitle decoders; the TTML decoder applies
     * regions as the workaround flag says.
     */
    @Override
    protected Renderer buildTextRenderer() {
        return new TextRenderer(new TextSubtitleDecoderFactory(ttmlRegionWorkaround::invoke));
    }

    /**
     * Called by a metadata output when an entry was decoded.
     */
    public void onMetadataDecoded(Metadata metadata, double timeMs, int sourceId) {
        metadataDecodedCallback.invoke(metadata, timeMs, sourceId);
    }

    /**
     * Called by a video output when a frame was rendered.
     */
    public void onFrameRendered() {
        frameRenderedCallback.invoke();
    }

    /**
     * Whether text renderers apply the TTML region workaround.
     */
    public boolean shouldApplyTtmlRegionWorkaround() {
        return Boolean.TRUE.equals(ttmlRegionWorkaround.invoke());
    }
}
