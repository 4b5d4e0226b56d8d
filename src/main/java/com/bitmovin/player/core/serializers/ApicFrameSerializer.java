/*
 * Turns an ApicFrame into serialized form by copying its mime type, description, picture type,
 * picture data, id and type into an ApicFrameSurrogate and passing that to the surrogate's
 * serializer, so the encoded shape is whatever that serializer defines. The static block builds
 * the single INSTANCE and borrows the surrogate serializer's descriptor, which keeps getDescriptor
 * in line with what serialize writes. Only encoding works: deserialize throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.ApicFrame;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Custom serializer to serialize a {@link ApicFrame} using the corresponding {@link ApicFrameSurrogate}.
 */
public final class ApicFrameSerializer implements KSerializer {
    
    @NotNull
    public static final ApicFrameSerializer INSTANCE;
    
    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ApicFrameSerializer id3MetadataSerializer = new ApicFrameSerializer();
        INSTANCE = id3MetadataSerializer;
        descriptor = ApicFrameSurrogate.ApicFrameSurrogateSerializer.descriptor;
    }

    private ApicFrameSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast fails with ClassCastException for any value that is not an ApicFrame, before
        // anything is written.
        ApicFrame apicFrame = (ApicFrame) value;
        ApicFrameSurrogate apicFrameSurrogate = new ApicFrameSurrogate(apicFrame.mimeType, apicFrame.description, apicFrame.pictureType, apicFrame.pictureData, apicFrame.id, apicFrame.type);
        ApicFrameSurrogate.ApicFrameSurrogateSerializer surrogateSerializer = ApicFrameSurrogate.ApicFrameSurrogateSerializer.INSTANCE;
        encoder.encodeSerializableValue(surrogateSerializer, apicFrameSurrogate);
    }

    @NotNull
    @Override
    public Object deserialize(@NotNull Decoder decoder) {
        // Throws whatever the helper returns, so no ApicFrame can be read back through this
        // serializer.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing ApicFrame not implemented");
    }
}
