/*
 * Writes and reads PlayerEvent.AdQuartile as a structure with one required quartile element,
 * encoded through an EnumSerializer over AdQuartile.values(). deserialize loops until the end
 * marker, records whether quartile arrived, and builds a new event from it, throwing when it did
 * not.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;

public final class PlayerEventAdQuartileSerializer implements KSerializer {
    public static final PlayerEventAdQuartileSerializer INSTANCE = new PlayerEventAdQuartileSerializer();
    public static final hm.c1_2 descriptor;

    @Override
    public final void serialize(Encoder encoder, Object o) {
        PlayerEvent.AdQuartile value = (PlayerEvent.AdQuartile) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The serial name and AdQuartile.values() passed here must stay the same as in deserialize, so both
        // sides describe the same enum.
        output.encodeSerializableElement(descriptor, 0, new EnumSerializer<>("com.bitmovin.player.api.advertising.AdQuartile", AdQuartile.values()), value.quartile);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        // Bit 1 records that quartile was read; it is the only element.
        int seen = 0;
        Object quartile = null;
        boolean reading = true;

        while (reading) {
            // An index of -1 ends the loop, 0 is quartile, and any other index is unknown to this
            // one-element structure.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // If quartile appears more than once, the last value read is kept.
                    quartile = input.decodeSerializableElement(descriptor, 0, new EnumSerializer<>("com.bitmovin.player.api.advertising.AdQuartile", AdQuartile.values()), quartile);
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Without a quartile element seen stays 0, so no event is built and this branch throws.
        if (1 != (seen & 1)) {
            ad.k0_2.c(seen, 1, descriptor);
            throw null;
        } else {
            // The cast holds because quartile was filled by the AdQuartile enum serializer.
            return new PlayerEvent.AdQuartile((AdQuartile) quartile);
        }
    }

    private PlayerEventAdQuartileSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor lists one element, quartile, at index 0, the index used on both sides.
        hm.c1_2 serialDescriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.AdQuartile", null, 1);
        serialDescriptor.j("quartile", false);
        descriptor = serialDescriptor;
    }
}
