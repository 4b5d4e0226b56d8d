package json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.util.Logger2;

/**
 * Reads JSON text into plain Java values: objects become HashMaps, arrays ArrayLists, and the rest
 * strings, numbers, booleans or null. fromJson gives null for null, empty or malformed text, or when
 * the value is not of the asked type.
 */
public final class JsonMapper {
    private static final String TAG = "JsonMapper";

    public <T> T fromJson(String text, Class<T> type) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            Object value = toJava(new JSONTokener(text).nextValue());
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (JSONException e) {
            Logger2.error(TAG, "fromJson | malformed JSON: " + e.getMessage());
            return null;
        }
    }

    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
