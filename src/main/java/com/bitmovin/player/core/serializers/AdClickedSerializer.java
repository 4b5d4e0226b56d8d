/*
 * Converts a PlayerEvent.AdClicked to and from a kotlinx.serialization structure that has one
 * element, clickThroughUrl, at index 0. The static descriptor names the structure and its one
 * element. deserialize reads element indices until it gets -1 and records each element it sees in
 * a bit mask, and it builds the event only when bit 1 is set. serialize writes the single nullable
 * string between beginStructure and endStructure.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import em.KSerializer;
import fm.SerialDescriptor;
import gm.CompositeDecoder;
import gm.CompositeEncoder;
import gm.Decoder;
import gm.Encoder;
import hm.GeneratedSerializer;
import hm.PluginGeneratedSerialDescriptor;
import hm.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class AdClickedSerializer implements KSerializer {
    /**
     * One shared instance, since the constructor is private.
     */
    public static final AdClickedSerializer INSTANCE = new AdClickedSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 1 must match the number of addElement calls below, and the false flag
        // marks clickThroughUrl as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdClicked", (GeneratedSerializer) null, 1);
        pluginGeneratedSerialDescriptor.addElement("clickThroughUrl", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private AdClickedSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = AdClickedSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        Object clickThroughUrl = null;
        boolean readNext = true;
        // Bit value 1 is set once index 0 has been read, even when the value read is null.
        int seen = 0;
        while (readNext) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure index, and it ends the loop.
            if (index == -1) {
                readNext = false;
            } else if (index == 0) {
                // The previous value is passed in so the decoder can merge it if the key appears
                // again, and a null string is accepted.
                clickThroughUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, clickThroughUrl);
                seen |= 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // If clickThroughUrl never appeared, seen stays 0 and 0 & 1 is not 1, so no event is
        // built.
        if (1 != (seen & 1)) {
            ad.k0_2.c(seen, 1, descriptor);
            throw null;
        }
        return new PlayerEvent.AdClicked((String) clickThroughUrl);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PlayerEvent.AdClicked adClicked = (PlayerEvent.AdClicked) obj;
        PluginGeneratedSerialDescriptor descriptor = AdClickedSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // The element is written every time, null included, which matches it being required on the
        // reading side.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, adClicked.clickThroughUrl);
        compositeEncoder.endStructure(descriptor);
    }
}
