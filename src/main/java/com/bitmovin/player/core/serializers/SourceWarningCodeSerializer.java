/*
 * Encodes a SourceWarningCode as a plain int, its value field, under a primitive INT descriptor
 * named SourceWarningCode, so the output is a bare number rather than a structure.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SourceWarningCodeSerializer implements KSerializer {
    public static final SourceWarningCodeSerializer INSTANCE = new SourceWarningCodeSerializer();
    /**
     * Declared as a primitive INT kind, which matches the single encodeInt call in serialize.
     */
    public static final hm.g1_2 descriptor = (hm.g1_2) ad.w0_2.b("SourceWarningCode", PrimitiveKind.INT.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SourceWarningCode code = (SourceWarningCode) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(code, "value");
        // Only value is written, so two codes sharing the same value encode identically.
        encoder.encodeInt(code.value);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserialization of SourceWarningCode not implemented");
    }

    private SourceWarningCodeSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
