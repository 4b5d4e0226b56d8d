/*
 * Lists the four layouts a 360 degree source can have and makes them serializable with
 * kotlinx.serialization. The nested serializer is a singleton that hands every call to one
 * EnumSerializer built from the constants in declaration order.
 */
package com.bitmovin.player.api.vr;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;

/** The projection/layout of 360 degree content; None for flat video. */
public enum VrContentType {
    None,
    Single,
    TopAndBottom,
    SideBySide;

    /** Serializer of the enum by constant name. */
    public static final class $serializer implements KSerializer<VrContentType> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * The descriptor is built from this serial name and from values(), so renaming, adding or
         * reordering constants changes what the serializer describes and accepts.
         */
        private final EnumSerializer<VrContentType> delegate =
                new EnumSerializer<>("com.bitmovin.player.api.vr.VrContentType", VrContentType.values());

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return delegate.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, VrContentType value) {
            delegate.serialize(encoder, value);
        }

        @Override
        public VrContentType deserialize(Decoder decoder) {
            return delegate.deserialize(decoder);
        }
    }
}
