/*
 * Encodes an IMA ad-break implementation by copying its fields into a surrogate object and
 * delegating to the surrogate's serializer. Decoding always throws UnsupportedOperationException,
 * so this serializer is for output only.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.ads.ImaAdBreakImpl;

import em.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import gm.Decoder;
import gm.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DefaultImaAdBreakSerializer implements KSerializer {
    public static final DefaultImaAdBreakSerializer INSTANCE = new DefaultImaAdBreakSerializer();
    /**
     * Shares the surrogate serializer's descriptor, so the shape this serializer declares is the
     * one serialize actually writes.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = ImaAdBreakSurrogate.Serializer.descriptor;

    private DefaultImaAdBreakSerializer() {
    }

    @Override
    public Void deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Always throws after the null check; because the return type is Void, no value is ever
        // produced.
        throw new UnsupportedOperationException("Deserializing DefaultImaAdBreak is not implemented");
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Encodes the ad break through its serializable surrogate.
    @Override
    public void serialize(Encoder encoder, Object value) {
        ImaAdBreakImpl imaAdBreakImpl = (ImaAdBreakImpl) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(imaAdBreakImpl, "value");
        // The arguments are positional, so nine ad-break fields must be passed in the order of the
        // surrogate constructor's parameters.
        ImaAdBreakSurrogate imaAdBreakSurrogate = new ImaAdBreakSurrogate(imaAdBreakImpl.startTime, imaAdBreakImpl.id, imaAdBreakImpl.duration, imaAdBreakImpl.fallbackTags, imaAdBreakImpl.position, imaAdBreakImpl.skipOffset, imaAdBreakImpl.tag, imaAdBreakImpl.skipOffset2, imaAdBreakImpl.adsList);
        encoder.encodeSerializableValue(ImaAdBreakSurrogate.Serializer.INSTANCE, imaAdBreakSurrogate);
    }
}
