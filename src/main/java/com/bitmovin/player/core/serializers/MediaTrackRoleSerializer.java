/*
 * Writes and reads MediaTrackRole directly as a structure of three elements: a required
 * schemeIdUri and optional value and id strings. serialize leaves out an optional element when it
 * is null unless the encoder asks for defaults. deserialize records arrivals in a bitmask, throws
 * without schemeIdUri and sets unseen optional elements to null.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.MediaTrackRole;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class MediaTrackRoleSerializer implements KSerializer {
    public static final MediaTrackRoleSerializer INSTANCE = new MediaTrackRoleSerializer();
    public static final hm.c1_2 descriptor;

    @Override
    public final void serialize(Encoder encoder, Object o) {
        MediaTrackRole role = (MediaTrackRole) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(role, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        boolean shouldEncode = false;
        // schemeIdUri is written unconditionally at index 0.
        output.encodeStringElement(descriptor, 0, role.schemeIdUri);
        // optional elements are written when non-null or when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor, 1) || role.value != null) {
            shouldEncode = true;
        }

        if (shouldEncode) {
            // The nullable form lets a null value be written when defaults are encoded.
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, role.value);
        }

        // The flag is reset so the id check is decided independently of the value check.
        shouldEncode = false;
        if (output.shouldEncodeElementDefault(descriptor, 2) || role.id != null) {
            shouldEncode = true;
        }

        if (shouldEncode) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, role.id);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Element order is not assumed; the loop below reads elements in whatever order
        // decodeElementIndex gives.
        input.decodeSequentially();
        String schemeIdUri = null;
        String roleValue = null;
        String id = null;
        boolean reading = true;
        // Bits 1, 2 and 4 mark schemeIdUri, value and id as read.
        int seen = 0;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    schemeIdUri = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // A repeated value element replaces the earlier one, and the element may hold
                    // an explicit null.
                    roleValue = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, roleValue);
                    seen |= 2;
                    break;
                case 2:
                    id = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, id);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // schemeIdUri is required
        if (1 != (seen & 1)) {
            ad.k0_2.c(seen, 1, descriptor);
            throw null;
        } else {
            // An absent optional element resolves to null: with only schemeIdUri present, seen is
            // 1 and the role is built with null value and id.
            if ((seen & 2) == 0) {
                roleValue = null;
            }

            if ((seen & 4) == 0) {
                id = null;
            }

            return new MediaTrackRole(schemeIdUri, roleValue, id);
        }
    }

    private MediaTrackRoleSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        hm.c1_2 serialDescriptor = new hm.c1_2("com.bitmovin.player.api.media.MediaTrackRole", null, 3);
        // Name order fixes indices 0, 1 and 2, and the flags must agree with the seen checks in deserialize.
        serialDescriptor.j("schemeIdUri", false);
        // value and id carry true and schemeIdUri false, in line with the required check on bit 1
        // in deserialize.
        serialDescriptor.j("value", true);
        serialDescriptor.j("id", true);
        descriptor = serialDescriptor;
    }
}
