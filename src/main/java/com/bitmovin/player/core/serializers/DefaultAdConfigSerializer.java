/*
 * Encodes DefaultAdConfig by copying its replaceContentDuration into a DefaultAdConfigSurrogate
 * and handing that to the surrogate's serializer. The descriptor is the surrogate's own, so the
 * structure on the wire is the surrogate's.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.ads.DefaultAdConfig;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DefaultAdConfigSerializer implements KSerializer {

    public static final DefaultAdConfigSerializer INSTANCE = new DefaultAdConfigSerializer();

    public static final hm.c1_2 descriptor;

    private DefaultAdConfigSerializer() {
    }

    static {
        descriptor = DefaultAdConfigSurrogate.DefaultAdConfigSurrogateSerializer.descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DefaultAdConfig config = (DefaultAdConfig) value;
        // Only replaceContentDuration is carried over; the surrogate serializer decides how that
        // field is written.
        encoder.encodeSerializableValue(DefaultAdConfigSurrogate.DefaultAdConfigSurrogateSerializer.INSTANCE, new DefaultAdConfigSurrogate(config.replaceContentDuration));
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing DefaultAdConfig is not implemented");
    }
}
