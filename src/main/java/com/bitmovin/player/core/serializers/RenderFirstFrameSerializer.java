/*
 * Serializes PlayerEvent.RenderFirstFrame, which has no fields, as an empty structure with a
 * zero-element descriptor. serialize only opens and closes that structure. deserialize accepts
 * nothing but an immediate end of elements, then returns a new event.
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

public final class RenderFirstFrameSerializer implements KSerializer<PlayerEvent.RenderFirstFrame> {

    @NotNull
    public static final RenderFirstFrameSerializer INSTANCE = new RenderFirstFrameSerializer();

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.RenderFirstFrame", null, 0);

    private RenderFirstFrameSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public PlayerEvent.RenderFirstFrame deserialize(@NotNull Decoder aDecoder) {
        Intrinsics.checkNotNullParameter(aDecoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = aDecoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, so the loop ends on the first call when the
            // input has no elements.
            if (index == -1) {
                running = false;
            } else {
                // No elements are declared, so any index the decoder reports is unknown and stops
                // decoding.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // The event has no state, so nothing from the input is needed to build it.
        return new PlayerEvent.RenderFirstFrame();
    }

    @Override
    public void serialize(@NotNull Encoder aEncoder, @NotNull PlayerEvent.RenderFirstFrame aValue) {
        Intrinsics.checkNotNullParameter(aEncoder, "encoder");
        Intrinsics.checkNotNullParameter(aValue, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // The structure is opened and closed even when empty, so the format still writes a value,
        // for example {} in JSON.
        aEncoder.beginStructure(pluginGeneratedSerialDescriptor).endStructure(pluginGeneratedSerialDescriptor);
    }
}
