package hm;

/**
 * Stand-in: hm.DoubleSerializer for kotlinx.serialization.internal.DoubleSerializer (final in the library, so this
 * holds the real INSTANCE and hands every call to it).
 */
public class DoubleSerializer extends em.DelegatingSerializer<Double> {

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    protected DoubleSerializer() {
        super(kotlinx.serialization.internal.DoubleSerializer.INSTANCE);
    }
}
