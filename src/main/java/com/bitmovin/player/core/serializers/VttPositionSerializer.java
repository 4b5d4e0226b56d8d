/*
 * Encodes a VttPosition as a bare primitive rather than a structure. PositionValue instances are
 * written as their float value and every other VttPosition is written as the string "auto". The
 * descriptor is a primitive descriptor of STRING kind under the VttPosition serial name, passed
 * through DescriptorAdapter.of. Decoding is not supported.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.media.subtitle.vtt.VttPosition;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class VttPositionSerializer implements KSerializer {
    public static final VttPositionSerializer INSTANCE = new VttPositionSerializer();
    public static final SerialDescriptor descriptor;

    private VttPositionSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        VttPosition value = (VttPosition) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // a numeric position is written as a number, anything else as "auto"
        if (value instanceof VttPosition.PositionValue) {
            // The float is written directly with no wrapping object, so a position of 50.0 is
            // written as the number 50.0.
            encoder.encodeFloat(((VttPosition.PositionValue) value).value);
        } else {
            encoder.encodeString("auto");
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The method never returns normally: it throws what this call returns, built from the
        // decoder and a fixed message.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing VttPosition not implemented");
    }

    static {
        Objects.requireNonNull(VttPosition.Companion);
        // Built once at class initialisation, after the VttPosition companion has been touched.
        descriptor = (SerialDescriptor) fm.DescriptorAdapter.of(kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor(
                "com.bitmovin.player.media.subtitle.vtt.VttPosition", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE));
    }
}
