/*
 * Serializes PlayerEvent.DvrWindowExceeded, an event with no data, as an empty structure whose
 * descriptor declares zero elements. Encoding opens and closes the structure with nothing in
 * between. Decoding accepts only a structure that reports no elements, and it builds a fresh event
 * each time.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import org.jetbrains.annotations.NotNull;

public final class DvrWindowExceededSerializer implements KSerializer<PlayerEvent.DvrWindowExceeded> {

    @NotNull
    public static final DvrWindowExceededSerializer INSTANCE = new DvrWindowExceededSerializer();

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.DvrWindowExceeded", null, 0);

    private DvrWindowExceededSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public PlayerEvent.DvrWindowExceeded deserialize(@NotNull Decoder aDecoder) {
        Intrinsics.checkNotNullParameter(aDecoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = aDecoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE; any other index would refer to an element this
            // descriptor does not have.
            if (index == -1) {
                running = false;
            } else {
                // Any element index the decoder reports fails decoding here, because nothing is
                // declared to receive it.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Nothing from the input is used; a new event is created on every call.
        return new PlayerEvent.DvrWindowExceeded();
    }

    @Override
    public void serialize(@NotNull Encoder aEncoder, @NotNull PlayerEvent.DvrWindowExceeded aValue) {
        Intrinsics.checkNotNullParameter(aEncoder, "encoder");
        Intrinsics.checkNotNullParameter(aValue, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // beginStructure and endStructure are still called, so the format emits an empty
        // structure, such as {} in JSON, instead of nothing.
        aEncoder.beginStructure(pluginGeneratedSerialDescriptor).endStructure(pluginGeneratedSerialDescriptor);
    }
}
