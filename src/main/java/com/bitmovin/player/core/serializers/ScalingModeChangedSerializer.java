/*
 * Converts a PlayerEvent.ScalingModeChanged to and from a two-element structure holding the
 * previous and new ScalingMode as from (index 0) and to (index 1). Both directions use an
 * EnumSerializer built from ScalingMode.values() under the ScalingMode enum's serial name, and a
 * new one is made at each use. Decoding tracks the two elements in a bitmask and creates the event
 * only when both were read.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.ui.ScalingMode;

import descriptors.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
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
import org.jetbrains.annotations.NotNull;

public final class ScalingModeChangedSerializer implements KSerializer<PlayerEvent.ScalingModeChanged> {

    @NotNull
    public static final ScalingModeChangedSerializer INSTANCE = new ScalingModeChangedSerializer();

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Both elements are non-optional. Index 0 is from and index 1 is to, matching the read and
        // write code below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.PlayerEvent.ScalingModeChanged", null, 2, "from", false);
        pluginGeneratedSerialDescriptor.addElement("to", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private ScalingModeChangedSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public PlayerEvent.ScalingModeChanged deserialize(@NotNull Decoder aDecoder) {
        Intrinsics.checkNotNullParameter(aDecoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = aDecoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        boolean running = true;
        Object from = null;
        Object to = null;
        // Bit 1 marks from and bit 2 marks to.
        int seen = 0;
        while (running) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                // The EnumSerializer maps the element to one of the constants in
                // ScalingMode.values(). For formats that encode enums by ordinal, the order of
                // that array decides which constant an encoded number means.
                from = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new EnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()), from);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Only indices 0 and 1 exist; anything else ends decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                to = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new EnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()), to);
                seen |= 2;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input holding only to gives seen = 2, and 2 & 3 = 2, not 3. No event is built,
        // and the missing-field exception follows.
        if (3 == (seen & 3)) {
            return new PlayerEvent.ScalingModeChanged((ScalingMode) from, (ScalingMode) to);
        }
        // always throws for the missing elements
        PluginExceptionsKt.throwMissingFieldException(seen, 3, pluginGeneratedSerialDescriptor);
        throw null;
    }

    @Override
    public void serialize(@NotNull Encoder aEncoder, @NotNull PlayerEvent.ScalingModeChanged aValue) {
        Intrinsics.checkNotNullParameter(aEncoder, "encoder");
        Intrinsics.checkNotNullParameter(aValue, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = aEncoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Values come from getFrom() and getTo(), and they use the same enum serializer setup as
        // decoding, so deserialize can read this output back.
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new EnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()), aValue.getFrom());
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new EnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()), aValue.getTo());
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }
}
