package ec;

import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Stand-in: the obfuscated name ec.yb0 for kotlinx.serialization.json.JsonObjectBuilder (final in
 * the library), a = build. Holds a real builder, see z4.f_2 for put.
 */
public class yb0 {
    public final JsonObjectBuilder builder = new JsonObjectBuilder();

    /** build */
    public final im.w_2 a() {
        return new im.w_2(builder.build());
    }
}
