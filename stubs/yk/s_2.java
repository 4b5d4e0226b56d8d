package yk;

import java.util.Map;

/** Stand-in: the obfuscated name yk.s_2 for kotlin.collections.EmptyMap; field J is the real EmptyMap object. */
public final class s_2 {
    @SuppressWarnings("rawtypes")
    public static final Map J = kotlin.collections.MapsKt.emptyMap();

    private s_2() {
    }
}
