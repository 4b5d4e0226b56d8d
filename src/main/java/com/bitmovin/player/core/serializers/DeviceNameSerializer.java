/*
 * Converts a DeviceDescription.DeviceName to and from a structure with one required string
 * element, name. serialize writes element 0 between beginStructure and endStructure. deserialize
 * reads indices until the decoder signals the end and builds the object only if name was read;
 * otherwise it throws a missing-field error.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.DeviceDescription;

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

public final class DeviceNameSerializer implements KSerializer {

    public static final DeviceNameSerializer INSTANCE = new DeviceNameSerializer();

    /**
     * Holds the serial name and the single element, marked required by the false flag.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.api.DeviceDescription.DeviceName", null, 1);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public DeviceDescription.DeviceName deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Its result is not used, so the loop below always drives decoding.
        beginStructure.decodeSequentially();
        // Typed as Object and cast on construction. It stays null until index 0 is read.
        Object name = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // A value of -1 stops the loop. Index 0 is the only known one, and any other value
            // throws UnknownFieldException at once.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                name = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                // Bit 0 distinguishes a name that was read from the null default.
                seen |= 1;
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // An empty structure leaves seen at 0, so no object is built and the missing-field path
        // names the name element.
        if (1 == (seen & 1)) {
            return new DeviceDescription.DeviceName((String) name);
        }
        // This call always throws, so the line after it is never reached.
        PluginExceptionsKt.throwMissingFieldException(seen, 1, pluginGeneratedSerialDescriptor);
        throw null;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        DeviceDescription.DeviceName deviceName = (DeviceDescription.DeviceName) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(deviceName, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Writes the name under index 0, the same index deserialize expects.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, deviceName.getName());
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private DeviceNameSerializer() {
    }
}
