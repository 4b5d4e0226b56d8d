package im;

import kotlinx.serialization.json.JsonElement;

/**
 * Stand-in: the obfuscated name im.h_2 for kotlinx.serialization.json.JsonElement. The library
 * class cannot be subclassed from Java (sealed, no usable constructor), so this holds a real one.
 */
public class h_2 {

    private final JsonElement element;

    public h_2(JsonElement element) {
        if (element == null) {
            throw new NullPointerException("element");
        }
        this.element = element;
    }

    /** The real JsonElement. */
    public final JsonElement toJsonElement() {
        return element;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && element.equals(((h_2) other).element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
