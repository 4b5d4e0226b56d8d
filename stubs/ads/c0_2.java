package ads;

/** Stand-in: the obfuscated name ads.c0_2, the same class as ad.c0_2 (BuiltinSerializersKt, h = getNullable). */
public class c0_2 extends ad.c0_2 {
    protected c0_2() {
    }
}
