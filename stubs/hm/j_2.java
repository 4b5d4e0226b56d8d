package hm;

/**
 * Stand-in: the obfuscated name hm.j_2 for kotlinx.serialization.internal.ByteArraySerializer (field c =
 * INSTANCE); a subclass of hm.ByteArraySerializer, around the same real object.
 */
public class j_2 extends ByteArraySerializer {

    public static final j_2 c = new j_2();

    protected j_2() {
    }
}
