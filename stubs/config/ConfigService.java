package config;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import serialization.ObjectEncoder;

/**
 * Stand-in: the crash reporter's report JSON transform under an invented name: JsonAdapter is its per-type
 * parser, readList / readValue read a JSON array / any JSON value (object to Map, array to List), and
 * DEFAULT_ENCODER writes a value back as JSON. apiVersion is the extension API version a FLAC factory reads.
 */
public final class ConfigService {
    public static int apiVersion = 1;

    public static final ObjectEncoder DEFAULT_ENCODER = value -> String.valueOf(org.json.JSONObject.wrap(value));

    /** ObjectParser: reads one value of its type. */
    public interface JsonAdapter {
        Object read(JsonReader jsonReader) throws IOException;
    }

    private ConfigService() {
    }

    public static List<Object> readList(JsonReader jsonReader) throws IOException {
        List<Object> list = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            list.add(readValue(jsonReader));
        }
        jsonReader.endArray();
        return list;
    }

    public static Object readValue(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        switch (token) {
            case BEGIN_ARRAY:
                return readList(jsonReader);
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    map.put(jsonReader.nextName(), readValue(jsonReader));
                }
                jsonReader.endObject();
                return map;
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NULL:
                jsonReader.nextNull();
                return null;
            case NUMBER:
                String number = jsonReader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            default:
                return jsonReader.nextString();
        }
    }
}
