/*
 * Carries an advertising setup, a schedule plus an optional list of IMA UI elements, in a form
 * kotlinx.serialization can write and read. The nested serializer writes both elements through one
 * CompositeEncoder. On reading, it accepts the elements in any order and records which indices
 * arrived in a bit mask. The checking constructor then takes that mask and rejects input that
 * lacks either element. childSerializers is shared by both directions, so writing and reading use
 * the same list serializer for index 1.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.ima.ImaUiElement;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;

@em.l_2
public final class AdvertisingConfigSurrogate {
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed like the descriptor. Slot 0 is null because schedule is always handled with
     * ScheduleSerializer.INSTANCE directly. Slot 1 writes a list whose items are entries of the
     * ImaUiElement enum, taken from ImaUiElement.values().
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null,
            new ArrayListSerializer<>(new EnumSerializer<>("com.bitmovin.player.api.advertising.ima.ImaUiElement", ImaUiElement.values()))};
    public final ScheduleSurrogate schedule;
    /**
     * May be null, since it is written and read as a nullable element.
     */
    public final List<ImaUiElement> imaUiElements;

    // Used by the generated serializer; fails when a required field was not read.
    public AdvertisingConfigSurrogate(int seenFields, ScheduleSurrogate schedule, List imaUiElements) {
        // Bit 0 marks schedule and bit 1 marks imaUiElements, and both must be set. Example: input
        // with only schedule gives seenFields 1, and 1 & 3 is 1, not 3, so construction fails.
        if (3 != (seenFields & 3)) {
            Objects.requireNonNull(AdvertisingConfigSurrogateSerializer.INSTANCE);
            ad.k0_2.c(seenFields, 3, AdvertisingConfigSurrogateSerializer.descriptor);
            // The call above always throws.
            throw null;
        }
        this.schedule = schedule;
        this.imaUiElements = imaUiElements;
    }

    @Override
    public final String toString() {
        return strings.StringFinisher.finish(builders.StringBuilders.create("AdvertisingConfigSurrogate(schedule=").append(schedule).append(", imaUiElements="), imaUiElements, ')');
    }

    /**
     * Direct constructor with no presence check; it stores the given list reference without
     * copying it.
     */
    public AdvertisingConfigSurrogate(ScheduleSurrogate schedule, List<? extends ImaUiElement> imaUiElements) {
        this.schedule = schedule;
        this.imaUiElements = (List<ImaUiElement>) imaUiElements;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertisingConfigSurrogate)) {
            return false;
        }
        AdvertisingConfigSurrogate other = (AdvertisingConfigSurrogate) o;
        if (!Intrinsics.areEqual(schedule, other.schedule)) {
            return false;
        }
        if (!Intrinsics.areEqual(imaUiElements, other.imaUiElements)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as schedule's hash times 31 plus the list's hash, with 0 for a
        // null list.
        int scheduleHash = schedule.hashCode() * 31;
        List<ImaUiElement> imaUiElements = this.imaUiElements;
        return scheduleHash + (imaUiElements == null ? 0 : imaUiElements.hashCode());
    }

    public static final class AdvertisingConfigSurrogateSerializer implements hm.b0_2 {
        public static final AdvertisingConfigSurrogateSerializer INSTANCE = new AdvertisingConfigSurrogateSerializer();
        /**
         * Describes two elements, schedule at index 0 and imaUiElements at index 1. getDescriptor
         * returns this value, and the indices in serialize, deserialize and e follow this order.
         */
        public static final hm.c1_2 descriptor;

        static {
            // The serial name is fixed text under a json.serializers package, so moving or
            // renaming this class does not change it.
            hm.c1_2 generatedDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.AdvertisingConfigSurrogate", INSTANCE, 2);
            generatedDescriptor.j("schedule", false);
            generatedDescriptor.j("imaUiElements", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            AdvertisingConfigSurrogate surrogate = (AdvertisingConfigSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(surrogate, "value");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = AdvertisingConfigSurrogate.childSerializers;
            // schedule is written with encodeSerializableElement and read with
            // decodeSerializableElement. imaUiElements is written with
            // encodeNullableSerializableElement, read with decodeNullableSerializableElement and
            // wrapped with ad.c0_2.h in e. Keep these pairs matched when changing either field.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializing.ScheduleSerializer.INSTANCE, surrogate.schedule);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, serializers[1], surrogate.imaUiElements);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = AdvertisingConfigSurrogate.childSerializers;
            compositeDecoder.decodeSequentially();
            Object imaUiElements = null;
            Object schedule = null;
            // reading is the loop flag, where 1 keeps going and 0 stops. seenFields collects one
            // bit per element index that was read.
            int reading = 1;
            int seenFields = 0;
            while (reading != 0) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop. Before that, indices may arrive in any order.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index beyond the two described elements is rejected.
                            throw new UnknownFieldException(index);
                        }
                        // A null list is accepted here and still counts as seen, because bit 1 is
                        // set either way.
                        imaUiElements = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], imaUiElements);
                        seenFields |= 2;
                        continue;
                    }
                    schedule = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializing.ScheduleSerializer.INSTANCE, schedule);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The constructor checks only the mask, not the values, so a null imaUiElements passes
            // as long as bit 1 is set.
            return new AdvertisingConfigSurrogate(seenFields, (ScheduleSurrogate) schedule, (List) imaUiElements);
        }

        @Override
        public final KSerializer<?>[] e() {
            KSerializer<Object>[] serializers = AdvertisingConfigSurrogate.childSerializers;
            // Same order as the descriptor. Only index 1 is wrapped, since only index 1 goes
            // through encodeNullableSerializableElement and decodeNullableSerializableElement.
            return new KSerializer[]{serializing.ScheduleSerializer.INSTANCE, ad.c0_2.h(serializers[1])};
        }

        private AdvertisingConfigSurrogateSerializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void d() {}
    }

    public static final class Companion {
        /**
         * Holds no state; the public constructor takes a marker argument it does not use and
         * forwards to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
