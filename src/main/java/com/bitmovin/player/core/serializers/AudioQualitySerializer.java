/*
 * Writes and reads an AudioQuality as a four-element structure: id as a string at index 0, label
 * as a nullable string at 1, bitrate as an int at 2 and codec as a nullable string at 3. Encoding
 * writes the elements in index order. Decoding accepts them in whatever order the decoder reports
 * them and records each one as a bit in a mask. The AudioQuality is built only after all four bits
 * are set.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class AudioQualitySerializer implements KSerializer {
    public static final AudioQualitySerializer INSTANCE = new AudioQualitySerializer();
    /**
     * Built once in the static block. Its element order must match the indices used by serialize
     * and deserialize.
     */
    public static final hm.c1_2 descriptor;

    private AudioQualitySerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        AudioQuality value = (AudioQuality) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.id);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Label and codec may be null, so they go through the nullable element call with
        // StringSerializer. Id and bitrate are written with the primitive calls.
        composite.encodeNullableSerializableElement(desc, 1, stringSerializer, value.label);
        composite.encodeIntElement(desc, 2, value.bitrate);
        composite.encodeNullableSerializableElement(desc, 3, stringSerializer, value.codec);
        composite.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // The result is discarded, so the loop below always asks decodeElementIndex for every
        // element rather than reading them by position.
        composite.decodeSequentially();
        String id = null;
        Object label = null;
        Object codec = null;
        boolean running = true;
        int bitrate = 0;
        // Bit 0 marks id, bit 1 label, bit 2 bitrate and bit 3 codec. A complete input yields
        // 1|2|4|8 = 15.
        int seen = 0;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            // An index of -1 is the decoder's end-of-structure signal and stops the loop.
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                id = composite.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                // The previously decoded label is passed in as the old value in case the same
                // element appears again.
                label = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, label);
                seen |= 2;
            } else if (index == 2) {
                bitrate = composite.decodeIntElement(desc, 2);
                seen |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                codec = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, codec);
                seen |= 8;
            }
        }
        composite.endStructure(desc);
        // Example: an input without codec gives seen = 7, and 7 & 15 = 7 ≠ 15, so the mask, 15 and
        // the descriptor go to ad.k0_2.c and no AudioQuality is returned. A label present with a
        // null value still sets its bit and is accepted.
        if (15 != (seen & 15)) {
            ad.k0_2.c(seen, 15, desc);
            throw null;
        }
        return new AudioQuality(id, (String) label, bitrate, (String) codec);
    }

    static {
        // The serial name is the AudioQuality class name and the element count is 4. The four
        // names below are passed in index order 0 to 3.
        hm.c1_2 desc = new hm.c1_2("com.bitmovin.player.api.media.audio.quality.AudioQuality", null, 4);
        desc.j("id", false);
        desc.j("label", false);
        desc.j("bitrate", false);
        desc.j("codec", false);
        descriptor = desc;
    }
}
