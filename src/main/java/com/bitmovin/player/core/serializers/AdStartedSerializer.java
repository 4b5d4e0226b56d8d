/*
 * Converts PlayerEvent.AdStarted to and from a kotlinx.serialization structure of eight elements.
 * The static descriptor fixes each element's name and index. serialize writes the fields in that
 * index order, and deserialize accepts them in any order, recording each index it sees in a
 * bitmask. The first seven elements must be present when decoding, while "ad" is optional and
 * becomes null when it is missing. INSTANCE is the only instance, because the constructor is
 * private.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.event.PlayerEvent;

import java.lang.annotation.Annotation;

import descriptors.DescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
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
import kotlinx.serialization.internal.StringSerializer;

public final class AdStartedSerializer implements KSerializer {
    public static final AdStartedSerializer INSTANCE = new AdStartedSerializer();
    /**
     * Shared by serialize, deserialize and getDescriptor, so all three use element indices from
     * this one object.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = DescriptorFactory.create(
                "com.bitmovin.player.api.event.PlayerEvent.AdStarted", null, 8, "clientType", false);
        // Elements added here take indices 1 to 7 in call order. serialize and deserialize
        // hard-code those indices, so reordering these lines changes which field each index stands
        // for.
        serialDescriptor.addElement("clickThroughUrl", false);
        serialDescriptor.addElement("indexInQueue", false);
        serialDescriptor.addElement("duration", false);
        serialDescriptor.addElement("timeOffset", false);
        serialDescriptor.addElement("position", false);
        serialDescriptor.addElement("skipOffset", false);
        // Only "ad" is marked optional, which is why the required mask in deserialize covers bits
        // 0 to 6 but not bit 7.
        serialDescriptor.addElement("ad", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of any other type fails here with ClassCastException. A null value passes the
        // cast and is rejected by the check below.
        PlayerEvent.AdStarted started = (PlayerEvent.AdStarted) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(started, "value");
        PluginGeneratedSerialDescriptor descriptor = AdStartedSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // ContextualSerializer first looks for an AdSourceType serializer registered in the
        // encoder's serializers module and otherwise falls back to the nullable generated one, so
        // a null clientType is written as null rather than left out.
        output.encodeNullableSerializableElement(descriptor, 0,
                new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(AdSourceType.class),
                        BuiltinSerializersKt.getNullable(AdSourceType.$serializer.INSTANCE), new KSerializer[0]),
                started.clientType);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, started.clickThroughUrl);
        output.encodeIntElement(descriptor, 2, started.indexInQueue);
        output.encodeDoubleElement(descriptor, 3, started.duration);
        output.encodeDoubleElement(descriptor, 4, started.timeOffset);
        output.encodeNullableSerializableElement(descriptor, 5, stringSerializer, started.position);
        output.encodeDoubleElement(descriptor, 6, started.skipOffset);
        // The ad element is skipped only when the format allows defaults to be dropped and ad is
        // null. For example, with a null ad and shouldEncodeElementDefault false the condition
        // yields 0 and nothing is written, while any non-null ad yields 1.
        if ((!output.shouldEncodeElementDefault(descriptor, 7) && started.ad == null ? 0 : 1) != 0) {
            // Unless a contextual Ad serializer is registered, the fallback is a polymorphic
            // serializer over Ad, so the concrete class of a non-null ad must be registered for
            // polymorphic Ad in the serializers module.
            output.encodeNullableSerializableElement(descriptor, 7,
                    new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(Ad.class),
                            BuiltinSerializersKt.getNullable(new PolymorphicSerializer<>(
                                    Reflection.getOrCreateKotlinClass(Ad.class), new Annotation[0])),
                            new KSerializer[0]), started.ad);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = AdStartedSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        // These defaults stand in until an element is read. For required elements they never reach
        // the result, because the mask check below throws first.
        double duration = 0.0;
        double timeOffset = 0.0;
        double skipOffset = 0.0;
        int reading = 1;
        String clickThroughUrl = null;
        Object clientType = null;
        Object ad = null;
        // Bit n is set when element n is decoded; for example, reading clientType and duration
        // gives 1 | 8 = 9.
        int seenFields = 0;
        String position = null;
        int indexInQueue = 0;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    clientType = input.decodeNullableSerializableElement(descriptor, 0,
                            new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(AdSourceType.class),
                                    BuiltinSerializersKt.getNullable(AdSourceType.$serializer.INSTANCE),
                                    new KSerializer[0]), clientType);
                    seenFields |= 1;
                    break;
                case 1:
                    clickThroughUrl = input.decodeNullableSerializableElement(descriptor, 1,
                            StringSerializer.INSTANCE, clickThroughUrl);
                    seenFields |= 2;
                    break;
                case 2:
                    indexInQueue = input.decodeIntElement(descriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    duration = input.decodeDoubleElement(descriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    timeOffset = input.decodeDoubleElement(descriptor, 4);
                    seenFields |= 0x10;
                    break;
                case 5:
                    position = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE,
                            position);
                    seenFields |= 0x20;
                    break;
                case 6:
                    skipOffset = input.decodeDoubleElement(descriptor, 6);
                    seenFields |= 0x40;
                    break;
                case 7:
                    ad = input.decodeNullableSerializableElement(descriptor, 7,
                            new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(Ad.class),
                                    BuiltinSerializersKt.getNullable(new PolymorphicSerializer<>(
                                            Reflection.getOrCreateKotlinClass(Ad.class), new Annotation[0])),
                                    new KSerializer[0]), ad);
                    seenFields |= 0x80;
                    break;
                default:
                    // An index outside 0 to 7 is rejected rather than skipped.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // 127 is 0x7f, bits 0 to 6, the seven required elements. Input missing only duration gives
        // seenFields 0xf7, and 0xf7 & 0x7f = 0x77 = 119, so a MissingFieldException naming the
        // absent element is thrown.
        if (127 != (seenFields & 0x7f)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 127, descriptor);
            throw null;
        }
        // A clear bit 7 means the input had no ad element, so the event receives null for it.
        Object resolvedAd = (seenFields & 0x80) == 0 ? null : ad;
        return new PlayerEvent.AdStarted((AdSourceType) clientType, clickThroughUrl, indexInQueue, duration,
                timeOffset, position, skipOffset, (Ad) resolvedAd);
    }

    private AdStartedSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returning the static descriptor lets formats inspect element names and optionality
        // without serializing a value.
        return descriptor;
    }
}
