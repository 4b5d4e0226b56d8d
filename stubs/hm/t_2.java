package hm;

/**
 * Stand-in: the obfuscated name hm.t_2 for kotlinx.serialization.internal.DoubleSerializer (field a =
 * INSTANCE); a subclass of hm.DoubleSerializer, around the same real object.
 */
public class t_2 extends DoubleSerializer {

    public static final t_2 a = new t_2();

    protected t_2() {
    }
}
