package hm;

/**
 * Stand-in: the obfuscated name hm.k0_2 for kotlinx.serialization.internal.IntSerializer (field a =
 * INSTANCE); a subclass of hm.IntSerializer, around the same real object.
 */
public class k0_2 extends IntSerializer {

    public static final k0_2 a = new k0_2();

    protected k0_2() {
    }
}
