package gm;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in helper (no library counterpart): the library's CompositeDecoder seen as
 * gm.CompositeDecoder / encoding.CompositeDecoder. Every call goes to the real one, with wrappers
 * unwrapped on the way.
 */
public class CompositeDecoderAdapter implements encoding.CompositeDecoder {

    private final kotlinx.serialization.encoding.CompositeDecoder delegate;

    public CompositeDecoderAdapter(kotlinx.serialization.encoding.CompositeDecoder delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = unwrap(delegate);
    }

    /** The argument as encoding.CompositeDecoder: itself when it already is one, else wrapped; null stays null. */
    public static encoding.CompositeDecoder of(kotlinx.serialization.encoding.CompositeDecoder decoder) {
        if (decoder == null || decoder instanceof encoding.CompositeDecoder) {
            return (encoding.CompositeDecoder) decoder;
        }
        return new CompositeDecoderAdapter(decoder);
    }

    /** The library's decoder behind an adapter, or the argument itself. */
    public static kotlinx.serialization.encoding.CompositeDecoder unwrap(
            kotlinx.serialization.encoding.CompositeDecoder decoder) {
        if (decoder instanceof CompositeDecoderAdapter) {
            return ((CompositeDecoderAdapter) decoder).delegate;
        }
        return decoder;
    }

    private static SerialDescriptor real(SerialDescriptor descriptor) {
        return fm.DescriptorAdapter.unwrap(descriptor);
    }

    @Override
    public SerializersModule getSerializersModule() {
        return delegate.getSerializersModule();
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        delegate.endStructure(real(descriptor));
    }

    @Override
    public boolean decodeSequentially() {
        return delegate.decodeSequentially();
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        return delegate.decodeElementIndex(real(descriptor));
    }

    @Override
    public int decodeCollectionSize(SerialDescriptor descriptor) {
        return delegate.decodeCollectionSize(real(descriptor));
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return delegate.decodeBooleanElement(real(descriptor), index);
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return delegate.decodeByteElement(real(descriptor), index);
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        return delegate.decodeCharElement(real(descriptor), index);
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        return delegate.decodeShortElement(real(descriptor), index);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return delegate.decodeIntElement(real(descriptor), index);
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        return delegate.decodeLongElement(real(descriptor), index);
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return delegate.decodeFloatElement(real(descriptor), index);
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        return delegate.decodeDoubleElement(real(descriptor), index);
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return delegate.decodeStringElement(real(descriptor), index);
    }

    @Override
    public encoding.Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        return DecoderAdapter.of(delegate.decodeInlineElement(real(descriptor), index));
    }

    @Override
    public <T> T decodeSerializableElement(SerialDescriptor descriptor, int index,
            DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return delegate.decodeSerializableElement(real(descriptor), index,
                em.DelegatingSerializer.unwrapStrategy(deserializer), previousValue);
    }

    @Override
    public <T> T decodeNullableSerializableElement(SerialDescriptor descriptor, int index,
            DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return delegate.decodeNullableSerializableElement(real(descriptor), index,
                em.DelegatingSerializer.unwrapStrategy(deserializer), previousValue);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
