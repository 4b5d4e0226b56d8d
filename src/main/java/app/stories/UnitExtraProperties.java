/*
 * HashMap whose instance initializer adds one entry: the key StringKeys.get(28), mapped to the
 * string "true".
 */
package app.stories;

import ads.StringKeys;

import java.util.HashMap;

public final class UnitExtraProperties extends HashMap<String, String> {
    {
        put(StringKeys.get(28), "true");
    }
}
