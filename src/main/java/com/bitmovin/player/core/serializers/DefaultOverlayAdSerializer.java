/*
 * Encodes a DefaultOverlayAd by copying its seven properties into a DefaultOverlayAdSurrogate and
 * passing that to the surrogate's own serializer. The descriptor it reports is the surrogate
 * serializer's descriptor, so the declared shape and the written shape agree.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.ads.DefaultOverlayAd;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DefaultOverlayAdSerializer implements KSerializer {
    public static final DefaultOverlayAdSerializer INSTANCE = new DefaultOverlayAdSerializer();
    public static final hm.c1_2 descriptor;

    private DefaultOverlayAdSerializer() {
    }

    static {
        // Each requireNonNull throws NullPointerException if its static is still null, before
        // DESCRIPTOR is read.
        Objects.requireNonNull(DefaultOverlayAdSurrogate.Companion);
        Objects.requireNonNull(DefaultOverlayAdSurrogate.Serializer.INSTANCE);
        // Taken from the surrogate's serializer, so the reported descriptor always matches the
        // structure that serialize writes.
        descriptor = DefaultOverlayAdSurrogate.Serializer.DESCRIPTOR;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Encodes the ad through its surrogate.
    @Override
    public final void serialize(Encoder encoder, Object value) {
        DefaultOverlayAd overlayAd = (DefaultOverlayAd) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(overlayAd, "value");
        // Arguments go in the order width, height, isLinear, id, mediaFileUrl, clickThroughUrl,
        // data. Swapping two arguments of the same type would still compile but would swap those
        // values in the output.
        DefaultOverlayAdSurrogate surrogate = new DefaultOverlayAdSurrogate(overlayAd.width, overlayAd.height, overlayAd.isLinear, overlayAd.id, overlayAd.mediaFileUrl, overlayAd.clickThroughUrl, overlayAd.data);
        Objects.requireNonNull(DefaultOverlayAdSurrogate.Companion);
        // The whole surrogate goes to its serializer, so the written structure is the surrogate's,
        // not one derived from DefaultOverlayAd.
        encoder.encodeSerializableValue(DefaultOverlayAdSurrogate.Serializer.INSTANCE, surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing DefaultOverlayAd not implemented");
    }
}
