package z4;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;

/**
 * Stand-in: the obfuscated name z4.f_2 for kotlinx.serialization.json.JsonElementBuildersKt
 * (l = put(builder, key, String)); hands on to it.
 */
public class f_2 {
    protected f_2() {
    }

    public static JsonElement l(ec.yb0 builder, String key, String value) {
        return JsonElementBuildersKt.put(builder.builder, key, value);
    }
}
