package im;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in: the obfuscated name im.a_2 for kotlinx.serialization.json.Json (b = encodeToString,
 * a = decodeFromString, field b_4 = serializersModule). Json cannot be subclassed from Java, so this
 * holds a real Json and hands every call to it; it is a kotlinx StringFormat.
 */
public class a_2 extends serialformat.StringFormat {

    public final SerializersModule b_4;

    private final Json json;

    public a_2(Json json) {
        super(json.getSerializersModule());
        this.json = json;
        this.b_4 = json.getSerializersModule();
    }

    /**
     * Json(builderAction) from Json.Default, where the action gets an im.d_2 (the JsonBuilder of the
     * callers) instead of the library's JsonBuilder.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static a_2 build(final Function1 builderAction) {
        Json built = JsonKt.Json(Json.Default, new Function1<JsonBuilder, Unit>() {
            @Override
            public Unit invoke(JsonBuilder builder) {
                d_2 settings = new d_2(builder);
                builderAction.invoke(settings);
                settings.applyTo(builder);
                return Unit.INSTANCE;
            }
        });
        return new a_2(built);
    }

    /** The real Json. */
    public final Json toJson() {
        return json;
    }

    @Override
    public <T> String encodeToString(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString(em.DelegatingSerializer.unwrapStrategy(serializer), value);
    }

    @Override
    public <T> T decodeFromString(DeserializationStrategy<? extends T> deserializer, String string) {
        return json.decodeFromString(em.DelegatingSerializer.unwrapStrategy(deserializer), string);
    }

    /** encodeToString(serializer, value). */
    public final <T> String b(SerializationStrategy<? super T> serializer, T value) {
        return encodeToString(serializer, value);
    }

    /** decodeFromString(deserializer, string). */
    public final <T> T a(DeserializationStrategy<? extends T> deserializer, String string) {
        return decodeFromString(deserializer, string);
    }
}
