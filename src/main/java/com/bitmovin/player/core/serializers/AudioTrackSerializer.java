/*
 * Writes an AudioTrack by copying it into an AudioTrackSurrogate and passing that to the
 * surrogate's serializer; reading is not supported. The descriptor is the surrogate's own, so a
 * format sees the same shape whether it goes through this class or the surrogate serializer.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.audio.AudioTrack;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AudioTrackSerializer implements KSerializer<AudioTrack> {
    public static final AudioTrackSerializer INSTANCE = new AudioTrackSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = AudioTrackSurrogate.Serializer.descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private AudioTrackSerializer() {
    }

    @Override
    public final AudioTrack deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Every decode attempt throws NotImplementedError, so this serializer is usable only for
        // encoding.
        throw new NotImplementedError("Deserializing AudioTrack is not implemented");
    }

    @Override
    public final void serialize(Encoder encoder, AudioTrack audioTrack) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(audioTrack, "value");
        // Six getters are copied, in this order, into the surrogate's constructor, and the output
        // holds only those values.
        AudioTrackSurrogate audioTrackSurrogate = new AudioTrackSurrogate(audioTrack.getUrl(), audioTrack.getLabel(), audioTrack.getId(), audioTrack.isDefault(), audioTrack.getLang(), audioTrack.getRoles());
        encoder.encodeSerializableValue(AudioTrackSurrogate.Serializer.INSTANCE, audioTrackSurrogate);
    }
}
