package em;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in helper (no library counterpart): a real kotlinx KSerializer seen as
 * em.KSerializer. Every call goes to the real serializer, which is also what the library gets back
 * (see unwrap), so e.g. a wrapped PolymorphicSerializer is still handled as polymorphic by Json.
 */
public class DelegatingSerializer<T> implements KSerializer<T> {

    private final kotlinx.serialization.KSerializer<T> delegate;

    public DelegatingSerializer(kotlinx.serialization.KSerializer<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = unwrap(delegate);
    }

    /** The real serializer behind this one. */
    public final kotlinx.serialization.KSerializer<T> getDelegate() {
        return delegate;
    }

    /** The real serializer behind a wrapper, or the argument itself. */
    @SuppressWarnings("unchecked")
    public static <T> kotlinx.serialization.KSerializer<T> unwrap(kotlinx.serialization.KSerializer<T> serializer) {
        if (serializer instanceof DelegatingSerializer) {
            return ((DelegatingSerializer<T>) serializer).delegate;
        }
        return serializer;
    }

    @SuppressWarnings("unchecked")
    public static <T> SerializationStrategy<T> unwrapStrategy(SerializationStrategy<T> strategy) {
        if (strategy instanceof DelegatingSerializer) {
            return ((DelegatingSerializer<T>) strategy).delegate;
        }
        return strategy;
    }

    @SuppressWarnings("unchecked")
    public static <T> DeserializationStrategy<T> unwrapStrategy(DeserializationStrategy<T> strategy) {
        if (strategy instanceof DelegatingSerializer) {
            return ((DelegatingSerializer<T>) strategy).delegate;
        }
        return strategy;
    }

    /** Each element unwrapped, in a new array. */
    public static kotlinx.serialization.KSerializer<?>[] unwrapAll(kotlinx.serialization.KSerializer<?>[] serializers) {
        if (serializers == null) {
            return null;
        }
        kotlinx.serialization.KSerializer<?>[] out = new kotlinx.serialization.KSerializer<?>[serializers.length];
        for (int i = 0; i < serializers.length; i++) {
            out[i] = unwrap(serializers[i]);
        }
        return out;
    }

    /** The argument as em.KSerializer: itself when it already is one, else wrapped. */
    public static <T> KSerializer<T> of(kotlinx.serialization.KSerializer<T> serializer) {
        if (serializer == null || serializer instanceof KSerializer) {
            return (KSerializer<T>) serializer;
        }
        return new DelegatingSerializer<>(serializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        gm.EncoderAdapter.unwrap(encoder).encodeSerializableValue(delegate, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return gm.DecoderAdapter.unwrap(decoder).decodeSerializableValue(delegate);
    }

    @Override
    public void serialize(gm.Encoder encoder, T value) {
        serialize((Encoder) encoder, value);
    }

    @Override
    public T deserialize(gm.Decoder decoder) {
        return deserialize((Decoder) decoder);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DelegatingSerializer) {
            return delegate.equals(((DelegatingSerializer<?>) other).delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
