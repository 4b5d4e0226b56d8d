package im;

import kotlinx.serialization.json.JsonPrimitive;

/**
 * Stand-in: the obfuscated name im.y_2 for kotlinx.serialization.json.JsonPrimitive (b =
 * getContent); holds a real one (see im.h_2).
 */
public class y_2 extends h_2 {

    public y_2(JsonPrimitive primitive) {
        super(primitive);
    }

    /** getContent. */
    public String b() {
        return ((JsonPrimitive) toJsonElement()).getContent();
    }
}
