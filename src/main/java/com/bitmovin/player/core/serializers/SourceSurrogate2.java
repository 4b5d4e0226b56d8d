/*
 * Pairs a string id with a SourceConfig as a value object and carries a nested Serializer that
 * writes and reads them as a two-element structure. The SourceConfig serializer is a
 * ContextualSerializer with no fallback, held in childSerializers and used by both directions, so
 * the encoder or decoder has to supply a SourceConfig serializer. Decoding collects a bit mask of
 * the elements seen and passes it to the int-first constructor, which rejects a result missing
 * either element before any field is set. equals and hashCode depend on both fields.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.SourceConfig;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2
public final class SourceSurrogate2 {
    public static final Companion Companion = new Companion(null);
    /**
     * Slot 0 is null because id goes through StringSerializer.INSTANCE. Slot 1 is shared by e(),
     * deserialize() and serialize(), so the same config serializer is used in both directions.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, new ContextualSerializer<>(jl.c0_2.a(SourceConfig.class), null, new KSerializer[0])};
    public final String id;
    public final SourceConfig config;

    /**
     * Rejects a null id or config with checkNotNullParameter, which is why hashCode can call
     * hashCode on both fields without null checks.
     */
    public SourceSurrogate2(String id, SourceConfig sourceConfig) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sourceConfig, "config");
        this.id = id;
        this.config = sourceConfig;
    }

    /**
     * Called by Serializer.deserialize with its bit mask. Example: seenFields 1, meaning only id
     * was read, gives 1 & 3 = 1, so the failure branch runs and no instance is made.
     */
    public SourceSurrogate2(int seenFields, String id, SourceConfig sourceConfig) {
        // both "id" and "config" are required
        if (3 != (seenFields & 3)) {
            Objects.requireNonNull(Serializer.INSTANCE);
            ad.k0_2.c(seenFields, 3, Serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.config = sourceConfig;
    }

    public String toString() {
        // The text is labelled SourceSurrogate, without the 2.
        return b.a_2.a("SourceSurrogate(id=").append(this.id).append(", config=").append(this.config).append(')').toString();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SourceSurrogate2)) {
                return false;
            }
            SourceSurrogate2 sourceSurrogate2 = (SourceSurrogate2)obj;
            if (!Intrinsics.areEqual(this.id, sourceSurrogate2.id) || !Intrinsics.areEqual(this.config, sourceSurrogate2.config)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes idHash * 31 plus the config hash, matching the two fields that equals compares.
     * Example: an id hash of 2 and a config hash of 5 give 67.
     */
    public int hashCode() {
        int idHash = this.id.hashCode();
        return idHash * 31 + this.config.hashCode();
    }

    public static final class Serializer
    implements hm.b0_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final hm.c1_2 descriptor;

        private Serializer() {
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] kSerializerArray = SourceSurrogate2.childSerializers;
            compositeDecoder.decodeSequentially();
            String id = null;
            Object config = null;
            boolean reading = true;
            // Bit mask of elements seen: bit 1 for id, bit 2 for config. It is checked by the
            // constructor, not in this method.
            int length = 0;
            block4:
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        default: {
                            throw new UnknownFieldException(index);
                        }
                        case -1:
                            reading = false;
                            continue block4;
                        case 0:
                            id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            length |= 1;
                            continue block4;
                        // Index 1 has no body here. It falls out of the switch to the config
                        // decode after it.
                        case 1:

                    }
                    // Reads config with the same slot-1 contextual serializer that serialize
                    // writes with, so the two directions stay symmetric.
                    config = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, kSerializerArray[1], config);
                    length |= 2;
                }
            compositeDecoder.endStructure(serialDescriptor);
            return new SourceSurrogate2(length, id, (SourceConfig) config);
        }

        @Override
        public final KSerializer<?>[] e() {
            KSerializer<Object>[] kSerializerArray = SourceSurrogate2.childSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, kSerializerArray[1]};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SourceSurrogate2 sourceSurrogate2 = (SourceSurrogate2) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(sourceSurrogate2, "value");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] kSerializerArray = SourceSurrogate2.childSerializers;
            // Both elements are written every time, since the decoding constructor requires both
            // bits.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, sourceSurrogate2.id);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, kSerializerArray[1], sourceSurrogate2.config);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final void d() {
        }

        static {
            hm.c1_2 pluginGeneratedSerialDescriptor;
            descriptor = pluginGeneratedSerialDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.SourceSurrogate", INSTANCE, 2);
            // Both names are marked false, in line with the mask 3 checked in the int-first
            // constructor.
            pluginGeneratedSerialDescriptor.j("id", false);
            pluginGeneratedSerialDescriptor.j("config", false);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
