package hm;

/**
 * Stand-in: hm.StringSerializer for kotlinx.serialization.internal.StringSerializer (final in the library, so this
 * holds the real INSTANCE and hands every call to it).
 */
public class StringSerializer extends em.DelegatingSerializer<String> {

    public static final StringSerializer INSTANCE = new StringSerializer();

    protected StringSerializer() {
        super(kotlinx.serialization.internal.StringSerializer.INSTANCE);
    }
}
