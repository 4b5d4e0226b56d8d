/*
 * Maps an AdTag to a structure with a url string at index 0 and an AdTagType enum at index 1, and
 * back again. The descriptor is built in the static block at the end of the class, which runs
 * after INSTANCE is created; getDescriptor, serialize and deserialize all share it. Decoding
 * collects the elements in any order and marks each one in a bit mask. It constructs the AdTag
 * only when both url and type were present.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;

import factory.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class AdTagSerializer implements KSerializer {

    public final static AdTagSerializer INSTANCE = new AdTagSerializer();
    /**
     * Assigned once in the static initializer below and never reassigned, since it is final.
     */
    public final static PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, final Object obj) {
        AdTag tag = (AdTag) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tag, "value");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, tag.url);
        // A new EnumSerializer is built on each call from the serial name and AdTagType.values().
        // deserialize uses the same name and values, so the encoded and decoded enum entries line
        // up.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new EnumSerializer("com.bitmovin.player.api.advertising.AdTagType", AdTagType.values()), tag.type);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);

    }

    @Override
    public final Object deserialize(final Decoder decoder) {

        Intrinsics.checkNotNullParameter(decoder, "decoder");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();

        // Bit 0 (value 1) records url and bit 1 (value 2) records type.
        int i = 0;
        boolean running = true;

        Object obj = null;
        String str = null;
        while (running) {
            final int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // The previous obj is passed as the old value, so a repeated type element replaces
                // the earlier one.
                obj = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new EnumSerializer("com.bitmovin.player.api.advertising.AdTagType", AdTagType.values()), obj);
                i |= 2;
            } else {
                str = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                i |= 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // both elements are required
        if (3 == (i & 3)) {
            return new AdTag(str, (AdTagType) obj);
        }
        // Example: input with only type present gives i = 2, and 2 & 3 is 2, so this call reports
        // url as missing. throw null is reached only if that call returns.
        PluginExceptionsKt.throwMissingFieldException(i, 3, pluginGeneratedSerialDescriptor);
        throw null;
    }

    private AdTagSerializer() {
    }

    static {
        // Both elements are registered with false, so neither is optional, and a decoder must
        // supply each one.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.advertising.AdTag", null, 2, "url", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
