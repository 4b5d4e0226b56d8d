package im;

import kotlinx.serialization.json.JsonObject;

/**
 * Stand-in: the obfuscated name im.w_2 for kotlinx.serialization.json.JsonObject (final in the
 * library); holds a real one (see im.h_2).
 */
public class w_2 extends h_2 {

    public w_2(JsonObject object) {
        super(object);
    }

    /** The real JsonObject. */
    public final JsonObject toJsonObject() {
        return (JsonObject) toJsonElement();
    }
}
