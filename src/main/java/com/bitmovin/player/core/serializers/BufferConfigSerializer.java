/*
 * Maps a BufferConfig to a structure of three optional elements: audioAndVideo (a
 * BufferMediaTypeConfig resolved contextually), startupThreshold and restartThreshold. serialize
 * skips an element when it equals its default, unless the encoder asks for defaults. deserialize
 * fills any element it did not read with that same default. Each default value therefore appears
 * twice, once for writing and once for reading. The two copies must be changed together so that an
 * omitted element decodes to the value it had.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.buffer.BufferConfig;
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig;

import factory.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class BufferConfigSerializer implements KSerializer {

    public final static BufferConfigSerializer INSTANCE = new BufferConfigSerializer();
    /**
     * Set in the static block at the end of the class, where all three elements are registered as
     * optional.
     */
    public final static PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, final Object obj) {
        BufferConfig config = (BufferConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);

        // each element is written only when defaults are encoded or it differs from its default
        boolean z2 = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(config.audioAndVideo, new BufferMediaTypeConfig(0.0d, 1, null));
        // Example: when audioAndVideo equals a fresh BufferMediaTypeConfig(0.0d, 1, null), it is
        // left out unless shouldEncodeElementDefault returns true for index 0. The comparison uses
        // Intrinsics.areEqual, so it relies on BufferMediaTypeConfig's equals.
        if (z2) {
            // ContextualSerializer looks up the BufferMediaTypeConfig serializer in the encoder's
            // serializers module when it is used, rather than fixing one here.
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(BufferMediaTypeConfig.class), null, new KSerializer[0]), config.audioAndVideo);
        }
        // Double.compare is used rather than ==, so NaN counts as equal to itself and -0.0 differs
        // from 0.0. Example: a startupThreshold of exactly 2.5 is skipped, while 3.0 compares
        // non-zero and is written.
        boolean z3 = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || Double.compare(config.startupThreshold, 2.5d) != 0;
        if (z3) {
            compositeEncoder.encodeDoubleElement(pluginGeneratedSerialDescriptor, 1, config.startupThreshold);
        }
        // The same rule applies with the default 5.0: a restartThreshold of 5.0 is omitted and 4.0
        // is written.
        boolean z4 = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || Double.compare(config.restartThreshold, 5.0d) != 0;
        if (z4) {
            compositeEncoder.encodeDoubleElement(pluginGeneratedSerialDescriptor, 2, config.restartThreshold);
        }
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);

    }

    @Override
    public final Object deserialize(final Decoder decoder) {

        Intrinsics.checkNotNullParameter(decoder, "decoder");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();

        Object obj = null;
        // Bit 0 (value 1) marks audioAndVideo, bit 1 (value 2) startupThreshold and bit 2 (value
        // 4) restartThreshold. The decoded doubles start at 0.0 but are used only when their bit
        // is set.
        int i = 0;
        boolean running = true;
        double decodedStartup = 0.0d;
        double decodedRestart = 0.0d;
        while (running) {
            final int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    decodedRestart = compositeDecoder.decodeDoubleElement(pluginGeneratedSerialDescriptor, 2);
                    i |= 4;
                } else {
                    decodedStartup = compositeDecoder.decodeDoubleElement(pluginGeneratedSerialDescriptor, 1);
                    i |= 2;
                }
            } else {
                // The earlier obj is passed as the previous value, so a repeated audioAndVideo
                // element keeps the last one read.
                obj = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(BufferMediaTypeConfig.class), null, new KSerializer[0]), obj);
                i |= 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, pluginGeneratedSerialDescriptor);
            throw null;
        }
        // elements that were not read fall back to their defaults
        BufferMediaTypeConfig bufferMediaTypeConfig = (i & 1) == 0 ? new BufferMediaTypeConfig(0.0d, 1, null) : (BufferMediaTypeConfig) obj;
        // Example: input containing only startupThreshold 3.0 gives i = 2. The result has a new
        // default BufferMediaTypeConfig, startupThreshold 3.0 and restartThreshold 5.0.
        double startupThreshold = (i & 2) == 0 ? 2.5d : decodedStartup;
        double restartThreshold = (i & 4) == 0 ? 5.0d : decodedRestart;
        return new BufferConfig(bufferMediaTypeConfig, startupThreshold, restartThreshold);
    }

    private BufferConfigSerializer() {
    }

    static {
        // The true flag marks audioAndVideo as optional, and the two addElement calls below do the
        // same for the thresholds. This is what allows encoded input to leave any of them out.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.buffer.BufferConfig", null, 3, "audioAndVideo", true);
        pluginGeneratedSerialDescriptor.addElement("startupThreshold", true);
        pluginGeneratedSerialDescriptor.addElement("restartThreshold", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
