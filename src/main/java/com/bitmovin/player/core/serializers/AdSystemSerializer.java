/*
 * Converts an AdSystem to and from a two-element structure through the kotlinx.serialization
 * encoder and decoder interfaces. The shared static descriptor lists "name" at index 0 and
 * "version" at index 1. serialize writes both elements in that order. deserialize reads indices in
 * whatever order the decoder reports them, records each one it sees in a bit mask, and builds the
 * AdSystem only when both bits are set.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.AdSystem;

import factory.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class AdSystemSerializer implements KSerializer {

    /**
     * Single shared instance; the constructor is private, so callers go through this field.
     */
    public final static AdSystemSerializer INSTANCE = new AdSystemSerializer();

    public final static PluginGeneratedSerialDescriptor descriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.advertising.vast.AdSystem", null, 2, "name", false);

    static {
        // Runs after the descriptor initializer above, so "name" is already index 0 and this call
        // adds "version" as index 1; false marks it as not optional.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = AdSystemSerializer.descriptor;
        pluginGeneratedSerialDescriptor.addElement("version", false);
    }

    private AdSystemSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AdSystemSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, final Object obj) {
        AdSystem serialized = (AdSystem) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(serialized, "value");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = AdSystemSerializer.descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);


        // name goes through encodeStringElement, which takes a non-null string, while version uses
        // the nullable path so a null version is written as an explicit null.
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, serialized.name);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, serialized.version);

        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);

    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = AdSystemSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);

        // Bit mask of the elements read: bit 0 (value 1) for name, bit 1 (value 2) for version.
        int i = 0;
        compositeDecoder.decodeSequentially();

        Object obj = null;
        Object name = null;
        boolean running = true;
        while (running) {
            // The decoder returns -1 once the structure has no more elements; any index other than
            // 0, 1 or -1 is rejected with UnknownFieldException.
            final int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // Passing the previous obj lets a repeated version element be decoded against the
                // earlier value, and the last one read is kept.
                obj = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, obj);
                i |= 2;
            } else {
                name = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                i |= 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // both elements are required
        if (3 == (i & 3)) {
            return new AdSystem((String) name, (String) obj);
        }
        // Example: input with only a name leaves i at 1, and 1 & 3 is 1 rather than 3, so the
        // missing version is reported here. The throw null line is reached only if that call
        // returns.
        PluginExceptionsKt.throwMissingFieldException(i, 3, pluginGeneratedSerialDescriptor);
        throw null;
    }
}
