/*
 * Writes an OfflineWarningCode as its int value field. It uses a descriptor named
 * OfflineWarningCode with primitive kind INT, so formats treat the code as a plain integer.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class OfflineWarningCodeSerializer implements KSerializer {
    public static final OfflineWarningCodeSerializer INSTANCE = new OfflineWarningCodeSerializer();
    /**
     * The INT kind matches the encodeInt call in serialize, so changing one means changing the
     * other.
     */
    public static final hm.g1_2 descriptor = (hm.g1_2) ad.w0_2.b("OfflineWarningCode", PrimitiveKind.INT.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OfflineWarningCode code = (OfflineWarningCode) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(code, "value");
        // Only the value field is written; no other property of the code reaches the output.
        encoder.encodeInt(code.value);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserialization of OfflineWarningCode not implemented");
    }

    private OfflineWarningCodeSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
