package hm;

/**
 * Stand-in: hm.IntSerializer for kotlinx.serialization.internal.IntSerializer (final in the library, so this
 * holds the real INSTANCE and hands every call to it).
 */
public class IntSerializer extends em.DelegatingSerializer<Integer> {

    public static final IntSerializer INSTANCE = new IntSerializer();

    protected IntSerializer() {
        super(kotlinx.serialization.internal.IntSerializer.INSTANCE);
    }
}
