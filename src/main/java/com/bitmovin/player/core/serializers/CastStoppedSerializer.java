/*
 * Converts PlayerEvent.CastStopped to and from an empty structure that has no elements.
 * deserialize accepts only an immediate end marker and throws for any element index, then returns
 * a new event. serialize opens and closes the structure without reading the object.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import em.KSerializer;
import fm.SerialDescriptor;
import gm.CompositeDecoder;
import gm.Decoder;
import gm.Encoder;
import hm.GeneratedSerializer;
import hm.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class CastStoppedSerializer implements KSerializer {
    public static final CastStoppedSerializer INSTANCE = new CastStoppedSerializer();
    /**
     * The element count is zero, so -1 is the only index a decoder may return.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastStopped", (GeneratedSerializer) null, 0);

    private CastStoppedSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = CastStoppedSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        boolean readNext = true;
        while (readNext) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index == -1) {
                readNext = false;
            } else {
                // The descriptor has no elements, so any index other than -1 is unknown here.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new PlayerEvent.CastStopped();
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PluginGeneratedSerialDescriptor descriptor = CastStoppedSerializer.descriptor;
        // obj is not used, and the output carries nothing but the structure's begin and end.
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }
}
