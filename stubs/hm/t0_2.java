package hm;

/**
 * Stand-in: the obfuscated name hm.t0_2 for kotlinx.serialization.internal.LongSerializer (field a =
 * INSTANCE); holds the real object and hands every call to it.
 */
public class t0_2 extends em.DelegatingSerializer<Long> {

    public static final t0_2 a = new t0_2();

    protected t0_2() {
        super(kotlinx.serialization.internal.LongSerializer.INSTANCE);
    }
}
