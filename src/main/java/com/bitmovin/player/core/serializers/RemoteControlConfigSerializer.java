/*
 * Writes RemoteControlConfig as a flat set of string elements: an optional stylesheet URL followed
 * by one element per custom receiver config entry. The element set depends on the value, so
 * serialize builds a class descriptor on each call with ConfigDescriptorBuilder and uses it for
 * the element writes. The structure itself is opened and closed with the surrogate's descriptor,
 * which getDescriptor also returns. Reading is not supported, and deserialize always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.casting.RemoteControlConfig;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialization.ConfigDescriptorBuilder;

public final class RemoteControlConfigSerializer implements KSerializer {
    public static final RemoteControlConfigSerializer INSTANCE = new RemoteControlConfigSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    private RemoteControlConfigSerializer() {
    }

    @Override // SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        RemoteControlConfig remoteControlConfig = (RemoteControlConfig) value;
        int i = 0;
        // The stylesheet URL gets its own leading element unless the custom receiver config already carries it
        boolean includeStylesheetUrl = remoteControlConfig.receiverStylesheetUrl != null && !remoteControlConfig.customReceiverConfig.containsKey("receiverStylesheetUrl");
        // This descriptor is built for each value, so the element indices written below must line
        // up with its elements.
        SerialDescriptor buildClassDescriptor = SerialDescriptorsKt.buildClassSerialDescriptor("RemoteControlConfigSerializer", new SerialDescriptor[0], new ConfigDescriptorBuilder(includeStylesheetUrl, remoteControlConfig));
        Objects.requireNonNull(RemoteControlConfigSurrogate.Companion);
        Objects.requireNonNull(RemoteControlConfigSurrogate.RemoteControlConfigSurrogateSerializer.INSTANCE);
        PluginGeneratedSerialDescriptor surrogateDescriptor = RemoteControlConfigSurrogate.RemoteControlConfigSurrogateSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(surrogateDescriptor);
        if (includeStylesheetUrl) {
            // When the stylesheet URL is included it takes index 0, and String.valueOf turns the
            // value into text.
            beginStructure.encodeStringElement(buildClassDescriptor, 0, String.valueOf(remoteControlConfig.receiverStylesheetUrl));
        }
        // Indices follow keySet iteration order. With the stylesheet included, keys a and b go to
        // indices 1 and 2; otherwise they go to 0 and 1.
        for (Object key : remoteControlConfig.customReceiverConfig.keySet()) {
            int next = i + 1;
            // The running index can only be negative after it wraps past Integer.MAX_VALUE
            // entries, and that case is reported as an index overflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String name = (String) key;
            // Every value is written as a string: String.valueOf gives "null" for a null value and
            // toString() for anything else.
            beginStructure.encodeStringElement(buildClassDescriptor, i + (includeStylesheetUrl ? 1 : 0), String.valueOf(remoteControlConfig.customReceiverConfig.get(name)));
            i = next;
        }
        // The structure is closed with the same surrogate descriptor it was opened with.
        beginStructure.endStructure(surrogateDescriptor);
    }

    @Override // DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing RemoteControlConfig not implemented");
    }

    @Override // SerializationStrategy, DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Objects.requireNonNull(RemoteControlConfigSurrogate.Companion);
        Objects.requireNonNull(RemoteControlConfigSurrogate.RemoteControlConfigSurrogateSerializer.INSTANCE);
        descriptor = RemoteControlConfigSurrogate.RemoteControlConfigSurrogateSerializer.descriptor;
    }
}
