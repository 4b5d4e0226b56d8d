package hm;

/**
 * Stand-in: the obfuscated name hm.n1_2 for kotlinx.serialization.internal.StringSerializer (field a =
 * INSTANCE); a subclass of hm.StringSerializer, around the same real object.
 */
public class n1_2 extends StringSerializer {

    public static final n1_2 a = new n1_2();

    protected n1_2() {
    }
}
