package ad;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Stand-in: the obfuscated name ad.c0_2 (= ads.c0_2) for
 * kotlinx.serialization.builtins.BuiltinSerializersKt (h = getNullable). The result is an
 * em.KSerializer (the real nullable serializer, wrapped when needed).
 */
public class c0_2 {
    protected c0_2() {
    }

    /** getNullable(serializer). */
    public static <T> em.KSerializer<T> h(kotlinx.serialization.KSerializer<T> serializer) {
        return em.DelegatingSerializer.of(BuiltinSerializersKt.getNullable(em.DelegatingSerializer.unwrap(serializer)));
    }
}
