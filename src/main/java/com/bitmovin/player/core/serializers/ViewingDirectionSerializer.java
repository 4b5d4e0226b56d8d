/*
 * Converts a ViewingDirection to and from a ViewingDirectionSurrogate, whose serializer and
 * descriptor define the encoded shape. Both directions pass pitch, roll and yaw in that order. The
 * surrogate constructor and the ViewingDirection constructor must therefore share that order for
 * each angle to stay in place.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ViewingDirectionSerializer implements KSerializer {
    public static final ViewingDirectionSerializer INSTANCE = new ViewingDirectionSerializer();
    public static final hm.c1_2 descriptor;

    static {
        descriptor = ViewingDirectionSurrogate.Serializer.descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final ViewingDirectionSurrogate surrogate = (ViewingDirectionSurrogate) decoder.decodeSerializableValue(ViewingDirectionSurrogate.Serializer.INSTANCE);
        // The angles are passed straight across with no range check or conversion, so the new
        // ViewingDirection receives exactly what the surrogate held.
        return new ViewingDirection(surrogate.pitch, surrogate.roll, surrogate.yaw);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final ViewingDirection direction = (ViewingDirection) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(direction, "value");
        encoder.encodeSerializableValue(ViewingDirectionSurrogate.Serializer.INSTANCE, new ViewingDirectionSurrogate(direction.pitch, direction.roll, direction.yaw));
    }

    private ViewingDirectionSerializer() {
    }
}
