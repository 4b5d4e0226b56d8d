/*
 * Converts SourceEvent.DurationChanged to and from a two-element structure of doubles, with from
 * at index 0 and to at index 1. serialize writes both values in index order. deserialize accepts
 * them in any order, records each in a bitmask and rejects input that lacks either one.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;

import descriptors.DescriptorFactory;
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

public final class DurationChangedSerializer implements KSerializer {
    public static final DurationChangedSerializer INSTANCE = new DurationChangedSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor holds two elements. to is added here as index 1, and both elements are
        // required.
        PluginGeneratedSerialDescriptor serialDescriptor = DescriptorFactory.create(
                "com.bitmovin.player.api.event.SourceEvent.DurationChanged", null, 2, "from", false);
        serialDescriptor.addElement("to", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SourceEvent.DurationChanged changed = (SourceEvent.DurationChanged) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(changed, "value");
        PluginGeneratedSerialDescriptor descriptor = DurationChangedSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeDoubleElement(descriptor, 0, changed.from);
        output.encodeDoubleElement(descriptor, 1, changed.to);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DurationChangedSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        double to = 0.0;
        double from = 0.0;
        int reading = 1;
        int seenFields = 0;
        while (reading != 0) {
            // The nested checks dispatch on the index: -1 ends the loop, 0 and 1 each read a
            // double, and anything else throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    to = input.decodeDoubleElement(descriptor, 1);
                    seenFields |= 2;
                    continue;
                }
                from = input.decodeDoubleElement(descriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // 3 covers bits 0 and 1. Input with only from gives seenFields 1, and 1 & 3 = 1, so this
        // throws naming to as missing.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, descriptor);
            throw null;
        }
        // No range check happens here; the doubles reach the event constructor exactly as decoded.
        return new SourceEvent.DurationChanged(from, to);
    }

    private DurationChangedSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
