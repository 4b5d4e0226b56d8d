/*
 * Converts PlayerEvent.AdSkipped to and from a structure with one element, "ad", which holds the
 * skipped Ad or nothing. serialize writes the element only when the ad is non-null or the encoder
 * asks for default values. deserialize rebuilds the event from whatever it read and leaves ad null
 * when the element is absent. Both directions share the descriptor built in the static block, so
 * element index 0 means "ad" on both sides.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.event.PlayerEvent;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialization.PluginGeneratedSerialDescriptorFactory;

/**
 * Stateless singleton: the private constructor leaves INSTANCE as the only instance, and
 * descriptor is fixed once at class initialization.
 */
public final class AdSkippedSerializer implements KSerializer {
    public static final AdSkippedSerializer INSTANCE = new AdSkippedSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    private AdSkippedSerializer() {
    }

    @Override // SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        KClass kotlinClass;
        KClass kotlinClass2;
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // A null ad is left out unless the encoder is set to write default values, so by default a
        // null ad gives an empty structure.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || ((PlayerEvent.AdSkipped) value).ad != null) {
            kotlinClass = Reflection.getOrCreateKotlinClass(Ad.class);
            kotlinClass2 = Reflection.getOrCreateKotlinClass(Ad.class);
            // The contextual serializer looks for an Ad serializer in the serializers module
            // first. Otherwise it falls back to the nullable polymorphic serializer, which chooses
            // by the runtime subtype of the ad.
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, new ContextualSerializer<>(kotlinClass, BuiltinSerializersKt.getNullable(new PolymorphicSerializer(kotlinClass2, new Annotation[0])), new KSerializer[0]), ((PlayerEvent.AdSkipped) value).ad);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override // DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        KClass kotlinClass;
        KClass kotlinClass2;
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // The result is discarded, so decoding always goes through the index loop below, which
        // accepts elements in any order.
        beginStructure.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        Object ad = null;
        Object decodedAd = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is the end-of-structure marker, and any index other than 0 is rejected as an
            // unknown field.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                kotlinClass = Reflection.getOrCreateKotlinClass(Ad.class);
                kotlinClass2 = Reflection.getOrCreateKotlinClass(Ad.class);
                // This uses the same contextual-then-polymorphic lookup as serialize, so both
                // directions resolve the same Ad serializer.
                decodedAd = beginStructure.decodeNullableSerializableElement(descriptor2, 0, new ContextualSerializer<>(kotlinClass, BuiltinSerializersKt.getNullable(new PolymorphicSerializer(kotlinClass2, new Annotation[0])), new KSerializer[0]), decodedAd);
                // Bit 1 of seen records that "ad" was present.
                seen |= 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        // No element is required, so this branch is taken for any input. When "ad" was absent,
        // seen is 0 and the event gets a null ad.
        if ((seen & 0) == 0) {
            if ((seen & 1) != 0) {
                ad = decodedAd;
            }
            return new PlayerEvent.AdSkipped((Ad) ad);
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 0, descriptor2);
        throw null;
    }

    @Override // SerializationStrategy, DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor builtSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.PlayerEvent.AdSkipped", null, 1, "ad", true);
        descriptor = builtSerialDescriptor;
    }
}
