package serialformat;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in: serialformat.StringFormat, a readable name in another package for
 * kotlinx.serialization.StringFormat, with the module as field serializersModule and encode =
 * encodeToString. im.a_2 (the Json) is one.
 */
public abstract class StringFormat implements kotlinx.serialization.StringFormat {

    public final SerializersModule serializersModule;

    protected StringFormat(SerializersModule serializersModule) {
        this.serializersModule = serializersModule;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return serializersModule;
    }

    /** encodeToString(serializer, value). */
    public final <T> String encode(SerializationStrategy<? super T> serializer, T value) {
        return encodeToString(serializer, value);
    }
}
