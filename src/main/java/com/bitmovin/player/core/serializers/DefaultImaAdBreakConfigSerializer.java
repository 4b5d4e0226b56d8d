/*
 * Writes an AdBreakBase by copying its fields into a DefaultImaAdBreakConfigSurrogate and
 * delegating to the surrogate's serializer, so the output and the descriptor are exactly those of
 * the surrogate.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.ads.AdBreakBase;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DefaultImaAdBreakConfigSerializer implements KSerializer {
    public static final DefaultImaAdBreakConfigSerializer INSTANCE = new DefaultImaAdBreakConfigSerializer();
    public static final hm.c1_2 DESCRIPTOR;

    static {
        // Reusing the surrogate serializer's descriptor keeps getDescriptor consistent with what
        // serialize actually writes through encodeSerializableValue.
        DESCRIPTOR = DefaultImaAdBreakConfigSurrogate.Serializer.DESCRIPTOR;
    }

    private DefaultImaAdBreakConfigSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        AdBreakBase value = (AdBreakBase) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // startTime becomes replaceContentDuration and skipOffset becomes skippableAfter; the
        // surrogate constructor rejects a null id, fallbackTags, position or tag before anything
        // is encoded.
        DefaultImaAdBreakConfigSurrogate defaultImaAdBreakConfigSurrogate = new DefaultImaAdBreakConfigSurrogate(value.startTime, value.id, value.fallbackTags, value.position, value.skipOffset, value.tag);
        encoder.encodeSerializableValue(DefaultImaAdBreakConfigSurrogate.Serializer.INSTANCE, defaultImaAdBreakConfigSurrogate);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder",
                "Deserializing DefaultImaAdBreakConfig is not implemented");
    }
}
