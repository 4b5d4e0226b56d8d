package ads;

import java.util.Map;

/**
 * The app's indexed table of string keys: get(i) gives entry i. Only the entries the code reads are
 * filled. Entry 28 is the classic unit's extra property that turns on its stories mode (the exact
 * key name is a guess).
 */
public final class StringKeys {
    private static final Map<Integer, String> KEYS = Map.of(28, "enableStories");

    private StringKeys() {
    }

    public static String get(int index) {
        String key = KEYS.get(index);
        if (key == null) {
            throw new IllegalArgumentException("No string key at index " + index);
        }
        return key;
    }
}
