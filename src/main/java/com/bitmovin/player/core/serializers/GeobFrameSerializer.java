/*
 * Turns a GeobFrame into serialized form by copying its mime type, filename, description, data, id
 * and type into a GeobFrameSurrogate and passing that to the surrogate's serializer, so the
 * encoded shape is whatever that serializer defines. The static block builds the single INSTANCE
 * and borrows the surrogate serializer's descriptor, which keeps getDescriptor in line with what
 * serialize writes. Only encoding works: deserialize throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.GeobFrame;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Custom serializer to serialize a {@link GeobFrame} using the corresponding [GeobFrameSurrogate].
 */
public final class GeobFrameSerializer implements KSerializer {

    @NotNull
    public static final GeobFrameSerializer INSTANCE;
    
    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        GeobFrameSerializer id3MetadataSerializer = new GeobFrameSerializer();
        INSTANCE = id3MetadataSerializer;
        descriptor = GeobFrameSurrogate.GeobFrameSurrogateSerializer.descriptor;
    }

    private GeobFrameSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast fails with ClassCastException for any value that is not a GeobFrame, before
        // anything is written.
        GeobFrame geobFrame = (GeobFrame) value;
        GeobFrameSurrogate geobFrameSurrogate = new GeobFrameSurrogate(geobFrame.mimeType, geobFrame.filename, geobFrame.description, geobFrame.data, geobFrame.id, geobFrame.type);
        GeobFrameSurrogate.GeobFrameSurrogateSerializer surrogateSerializer = GeobFrameSurrogate.GeobFrameSurrogateSerializer.INSTANCE;
        encoder.encodeSerializableValue(surrogateSerializer, geobFrameSurrogate);
    }

    @NotNull
    @Override
    public Object deserialize(@NotNull Decoder decoder) {
        // Throws whatever the helper returns, so no GeobFrame can be read back through this
        // serializer.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing GeobFrame not implemented");
    }
}
