/*
 * Converts a DeviceDescription.ModelName to and from a structure with one required string element,
 * name, at index 0. Decoding loops over the indices the decoder reports and records the name in a
 * one-bit mask. It builds the ModelName only if that bit is set. Encoding writes the name as a
 * plain string element.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.DeviceDescription;

import descriptors.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import org.jetbrains.annotations.NotNull;

public final class ModelNameSerializer implements KSerializer<DeviceDescription.ModelName> {

    @NotNull
    public static final ModelNameSerializer INSTANCE = new ModelNameSerializer();

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.DeviceDescription.ModelName", null, 1, "name", false);

    private ModelNameSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public DeviceDescription.ModelName deserialize(@NotNull Decoder aDecoder) {
        Intrinsics.checkNotNullParameter(aDecoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = aDecoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        boolean running = true;
        String name = null;
        // Bit 1 means the name was read; no other bit is ever set.
        int seen = 0;
        while (running) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else {
                // Index 0 is the only valid element, so any other index that is not DECODE_DONE
                // (-1) fails with UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // Read as a plain string element, so the value arrives as a non-null String rather
                // than through nullable element decoding.
                name = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Example: an empty structure leaves seen = 0, and 0 & 1 = 0. Decoding then ends in the
        // missing-field exception instead of returning.
        if (1 == (seen & 1)) {
            return new DeviceDescription.ModelName(name);
        }
        // always throws for the missing element
        PluginExceptionsKt.throwMissingFieldException(seen, 1, pluginGeneratedSerialDescriptor);
        throw null;
    }

    @Override
    public void serialize(@NotNull Encoder aEncoder, @NotNull DeviceDescription.ModelName aValue) {
        Intrinsics.checkNotNullParameter(aEncoder, "encoder");
        Intrinsics.checkNotNullParameter(aValue, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = aEncoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The name is taken from getName() and written at index 0, the same index deserialize
        // reads.
        composite.encodeStringElement(pluginGeneratedSerialDescriptor, 0, aValue.getName());
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }
}
