package com.bitmovin.player.core.internal;

import com.bitmovin.player.core.serialization.SerializerRegistry;

import kotlinx.serialization.json.Json;

/**
 * The Json the web UI bridge turns player values, configs and events into text with: the fourth
 * registry entry (FourthSerializerConfig), which registers the event serializers polymorphically
 * under Event. Reached as JsonConverter.a.a() (the callers' codec) or JsonConverter.INSTANCE.getJson()
 * (the same Json as the library type).
 */
public final class JsonConverter {
    public static final JsonConverter INSTANCE = new JsonConverter();
    public static final JsonConverter a = INSTANCE;

    private JsonConverter() {
    }

    public final im.a_2 a() {
        return (im.a_2) SerializerRegistry.fourthSerializer.getValue();
    }

    public final Json getJson() {
        return a().toJson();
    }
}
