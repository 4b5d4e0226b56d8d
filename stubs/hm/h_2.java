package hm;

/**
 * Stand-in: the obfuscated name hm.h_2 for kotlinx.serialization.internal.BooleanSerializer (field a =
 * INSTANCE); a subclass of hm.BooleanSerializer, around the same real object.
 */
public class h_2 extends BooleanSerializer {

    public static final h_2 a = new h_2();

    protected h_2() {
    }
}
