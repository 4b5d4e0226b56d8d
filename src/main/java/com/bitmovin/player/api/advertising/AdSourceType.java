/*
 * Lists the ad players an ad source can name and provides a kotlinx serialization serializer that
 * passes all of its work to a library EnumSerializer built over these constants.
 */
package com.bitmovin.player.api.advertising;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;

/** Which ad player handles an ad source. */
public enum AdSourceType {
    Ima,
    Progressive,
    Unknown;

    /** Serializer of the enum by constant name. */
    public static final class $serializer implements KSerializer<AdSourceType> {
        /**
         * A single shared instance; the private constructor stops other instances from being
         * created.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * values() fixes the order Ima, Progressive, Unknown that the delegate indexes by, so
         * reordering the constants changes that order.
         */
        private final EnumSerializer<AdSourceType> delegate =
                new EnumSerializer<>("com.bitmovin.player.api.advertising.AdSourceType", AdSourceType.values());

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return delegate.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, AdSourceType value) {
            delegate.serialize(encoder, value);
        }

        @Override
        public AdSourceType deserialize(Decoder decoder) {
            return delegate.deserialize(decoder);
        }
    }
}
