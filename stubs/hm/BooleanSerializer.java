package hm;

/**
 * Stand-in: hm.BooleanSerializer for kotlinx.serialization.internal.BooleanSerializer (final in the library, so this
 * holds the real INSTANCE and hands every call to it).
 */
public class BooleanSerializer extends em.DelegatingSerializer<Boolean> {

    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    protected BooleanSerializer() {
        super(kotlinx.serialization.internal.BooleanSerializer.INSTANCE);
    }
}
