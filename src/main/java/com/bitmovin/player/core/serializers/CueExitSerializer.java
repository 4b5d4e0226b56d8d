/*
 * Serializes a PlayerEvent.CueExit by copying its cue's start, end, text, html, image and VTT
 * properties into a CueEventSurrogate, then encoding that with the surrogate's serializer. The
 * descriptor is built from the surrogate's descriptor under the name "PlayerEvent.CueExit".
 * Decoding is not supported, and deserialize always ends in a throw.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.subtitle.Cue;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import org.jetbrains.annotations.NotNull;

public final class CueExitSerializer implements KSerializer<PlayerEvent.CueExit> {

    @NotNull
    public static final CueExitSerializer INSTANCE = new CueExitSerializer();

    @NotNull
    public static final fm.n_2 descriptor;

    static {
        // Touching the Companion and the serializer instance initializes those classes, so the
        // surrogate's static descriptor exists before it is read below.
        CueEventSurrogate.Companion.getClass();
        CueEventSurrogate.CueEventSurrogateSerializer.INSTANCE.getClass();
        descriptor = (fm.n_2) ad.w0_2.c("PlayerEvent.CueExit", CueEventSurrogate.CueEventSurrogateSerializer.descriptor);
    }

    private CueExitSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public PlayerEvent.CueExit deserialize(@NotNull Decoder aDecoder) {
        throw androidx.recyclerview.widget.a_2.b(aDecoder, "decoder", "Deserializing PlayerEvent.CueExit not implemented");
    }

    @Override
    public void serialize(@NotNull Encoder aEncoder, @NotNull PlayerEvent.CueExit aValue) {
        Intrinsics.checkNotNullParameter(aEncoder, "encoder");
        Intrinsics.checkNotNullParameter(aValue, "value");
        Cue cue = aValue.getCue();
        // Only the cue is carried over from the event. Its VTT properties come from
        // CueConverter.toVttProperties, and the other five values are read straight from the cue.
        CueEventSurrogate cueEventSurrogate = new CueEventSurrogate(cue.getStart(), cue.getEnd(), cue.getText(), cue.getHtml(), cue.getImage(), CueConverter.toVttProperties(cue));
        CueEventSurrogate.Companion.getClass();
        aEncoder.encodeSerializableValue(CueEventSurrogate.CueEventSurrogateSerializer.INSTANCE, cueEventSurrogate);
    }
}
