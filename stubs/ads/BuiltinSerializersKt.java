package ads;

/**
 * Stand-in: ads.BuiltinSerializersKt, a readable name for
 * kotlinx.serialization.builtins.BuiltinSerializersKt (the same as ad.c0_2).
 */
public class BuiltinSerializersKt extends ad.c0_2 {
    protected BuiltinSerializersKt() {
    }

    public static <T> em.KSerializer<T> getNullable(kotlinx.serialization.KSerializer<T> serializer) {
        return h(serializer);
    }
}
