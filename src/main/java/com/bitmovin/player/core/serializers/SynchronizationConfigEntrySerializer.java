/*
 * Encodes a SynchronizationConfigEntry as a two-element structure, source as a string at index 0
 * and method as a LiveSynchronizationMethod enum at index 1, and decodes it back the same way. The
 * static block creates the single INSTANCE and the descriptor that every begin, element and end
 * call passes, so the indices in serialize, deserialize and the descriptor must stay aligned.
 * Decoding accepts the elements in any order but builds the entry only after both have been read.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.live.LiveSynchronizationMethod;
import com.bitmovin.player.api.live.SynchronizationConfigEntry;

import org.jetbrains.annotations.NotNull;

import descriptors.PluginGeneratedSerialDescriptorFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Custom serializer to serialize a {@link SynchronizationConfigEntry} manually.
 */
public final class SynchronizationConfigEntrySerializer implements KSerializer {
    
    @NotNull
    public static final SynchronizationConfigEntrySerializer INSTANCE;
    
    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    private SynchronizationConfigEntrySerializer() {
    }

    static {
        SynchronizationConfigEntrySerializer synchronizationconfigentryserializer = new SynchronizationConfigEntrySerializer();
        INSTANCE = synchronizationconfigentryserializer;
        // The order of names fixes the indices: source is 0 because it is passed to the factory,
        // and method is 1 because it is added next.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.createDescriptor("com.bitmovin.player.api.live.SynchronizationConfigEntry", null, 2, "source", false);
        pluginGeneratedSerialDescriptor.addElement("method", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        SynchronizationConfigEntry synchronizationConfigEntry = (SynchronizationConfigEntry) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, synchronizationConfigEntry.source);
        // A new EnumSerializer is built on each call from values(), so its element list follows
        // the constants' declared order; deserialize builds an identical one so both sides agree.
        EnumSerializer enumSerializer = new EnumSerializer("com.bitmovin.player.api.live.LiveSynchronizationMethod", LiveSynchronizationMethod.values());
        output.encodeSerializableElement(serialDesc, 1, enumSerializer, synchronizationConfigEntry.method);
        output.endStructure(serialDesc);
    }

    @NotNull
    @Override
    public Object deserialize(@NotNull Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();
        String source = null;
        LiveSynchronizationMethod method = null;
        int seenI = 0;
        boolean running = true;
        while (running) {
            int i = input.decodeElementIndex(serialDesc);
            int index = i;
            switch (i) {
                case -1:
                    running = false;
                    break;
                case 0:
                    source = input.decodeStringElement(serialDesc, 0);
                    seenI |= 1;
                    break;
                case 1:
                    EnumSerializer enumSerializer = new EnumSerializer("com.bitmovin.player.api.live.LiveSynchronizationMethod", LiveSynchronizationMethod.values());
                    // The previously decoded method, null the first time, is passed as the old
                    // value, as decodeSerializableElement expects.
                    method = (LiveSynchronizationMethod) input.decodeSerializableElement(serialDesc, 1, enumSerializer, method);
                    seenI |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // Bits 1 (source) and 2 (method) must both be set; for example, input holding only source
        // leaves seenI at 1, and 1 & 3 = 1 ≠ 3, so the missing-field exception is raised.
        int it = seenI & 3;
        if (it != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenI, 3, serialDesc);
            // not reached: the call above always throws
            throw null;
        }
        // Reached only when both fields were read, so neither argument is still at its null
        // starting value.
        return new SynchronizationConfigEntry(source, method);
    }
}
