/*
 * Gives Media3 the decoders for a MIME type, taken from a DecoderInfoProvider for the requested
 * secure and tunneling needs. They are reordered so that codecs with their g flag set come after
 * all others, while each group keeps its own order.
 */
package com.bitmovin.player.core.engine;

import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecInfo;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecSelector;

import codec.DecoderInfoProvider;
import collections.ListUtilsKt;
import functions.Function3;
import app.bridge2.InteropUtils;

import java.util.ArrayList;
import java.util.List;

public final class FilteringMediaCodecSelector implements MediaCodecSelector {
    /**
     * Set once in the constructor and called on every lookup; the selector adds no caching of its
     * own.
     */
    public final Function3<String, Boolean, Boolean, List<MediaCodecInfo>> codecInfoProvider;

    public FilteringMediaCodecSelector() {
        DecoderInfoProvider provider = new DecoderInfoProvider();
        this.codecInfoProvider = provider;
    }

    @Override
    public final List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) {
        InteropUtils.checkParameterNotNull(mimeType, "mimeType");
        Iterable<MediaCodecInfo> iterable = (List) this.codecInfoProvider.invoke(mimeType, Boolean.valueOf(requiresSecureDecoder), Boolean.valueOf(requiresTunnelingDecoder));
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // This is a stable split: for [A(g), B, C(g), D] the lists become [A, C] and [B, D], and
        // the returned list is [B, D, A, C].
        for (Object obj : iterable) {
            if (((MediaCodecInfo) obj).g) {
                arrayList.add(obj);
            } else {
                arrayList2.add(obj);
            }
        }
        // Codecs with the flag set are moved behind all the others.
        return ListUtilsKt.concat((List) arrayList2, arrayList);
    }
}
