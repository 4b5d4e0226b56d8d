/*
 * Writes PlayerEvent.CueEnter by copying its cue into a CueEventSurrogate and handing that to the
 * surrogate's serializer, so the output has exactly the surrogate's elements. Reading is not
 * supported, and deserialize always throws. The descriptor is the surrogate's descriptor under the
 * serial name "PlayerEvent.CueEnter".
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.subtitle.Cue;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.WrappedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CueEnterSerializer implements KSerializer {
    public static final CueEnterSerializer INSTANCE = new CueEnterSerializer();
    public static final WrappedSerialDescriptor descriptor;

    private CueEnterSerializer() {
    }

    @Override // SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        Cue cue = ((PlayerEvent.CueEnter) value).cue;
        // Start, end, text, HTML and image come straight from the cue, and CueConverter supplies
        // the VTT properties.
        CueEventSurrogate surrogate = new CueEventSurrogate(cue.start, cue.end, cue.text, cue.html, cue.image, CueConverter.toVttProperties(cue));
        Objects.requireNonNull(CueEventSurrogate.Companion);
        // Delegating means any change to CueEventSurrogate's fields changes this event's output as
        // well.
        encoder.encodeSerializableValue(CueEventSurrogate.CueEventSurrogateSerializer.INSTANCE, surrogate);
    }

    @Override // DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing PlayerEvent.CueEnter not implemented");
    }

    @Override // SerializationStrategy, DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Reading these static fields initializes the surrogate classes, so their descriptor
        // exists before it is wrapped.
        Objects.requireNonNull(CueEventSurrogate.Companion);
        Objects.requireNonNull(CueEventSurrogate.CueEventSurrogateSerializer.INSTANCE);
        // The wrapper keeps the surrogate descriptor's elements and kind and changes only the
        // serial name.
        WrappedSerialDescriptor wrappedSerialDescriptor = (WrappedSerialDescriptor) SerialDescriptorsKt.SerialDescriptor("PlayerEvent.CueEnter", CueEventSurrogate.CueEventSurrogateSerializer.descriptor);
        descriptor = wrappedSerialDescriptor;
    }
}
