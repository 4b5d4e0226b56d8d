package hm;

/**
 * Stand-in: hm.ByteArraySerializer for kotlinx.serialization.internal.ByteArraySerializer (final in the library, so this
 * holds the real INSTANCE and hands every call to it).
 */
public class ByteArraySerializer extends em.DelegatingSerializer<byte[]> {

    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    protected ByteArraySerializer() {
        super(kotlinx.serialization.internal.ByteArraySerializer.INSTANCE);
    }
}
