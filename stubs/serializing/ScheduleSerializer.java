package serializing;

import java.util.List;

import com.bitmovin.player.core.serializers.AdItemSerializer;
import com.bitmovin.player.core.serializers.ScheduleSurrogate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Stand-in: serializing.ScheduleSerializer, the serializer of ScheduleSurrogate that
 * AdvertisingConfigSurrogate names (missing from the tree; guess from its callers and the
 * surrogate's one field): the schedule is written as a list of AdItem with AdItemSerializer.
 * Reading goes through the same list serializer, so it fails where AdItemSerializer does (it is
 * write-only).
 */
public final class ScheduleSerializer implements KSerializer<ScheduleSurrogate> {

    public static final ScheduleSerializer INSTANCE = new ScheduleSerializer();

    private final KSerializer<List<Object>> listSerializer = new ArrayListSerializer<>(AdItemSerializer.INSTANCE);

    private ScheduleSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return listSerializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, ScheduleSurrogate value) {
        encoder.encodeSerializableValue(listSerializer, (List<Object>) (List<?>) value.schedule);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ScheduleSurrogate deserialize(Decoder decoder) {
        return new ScheduleSurrogate((List) decoder.decodeSerializableValue(listSerializer));
    }
}
