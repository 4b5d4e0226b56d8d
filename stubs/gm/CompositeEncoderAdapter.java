package gm;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in helper (no library counterpart): the library's CompositeEncoder seen as
 * gm.CompositeEncoder. Every call goes to the real one, with wrappers unwrapped on the way.
 */
public class CompositeEncoderAdapter implements CompositeEncoder {

    private final kotlinx.serialization.encoding.CompositeEncoder delegate;

    public CompositeEncoderAdapter(kotlinx.serialization.encoding.CompositeEncoder delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = unwrap(delegate);
    }

    /** The argument as gm.CompositeEncoder: itself when it already is one, else wrapped; null stays null. */
    public static CompositeEncoder of(kotlinx.serialization.encoding.CompositeEncoder encoder) {
        if (encoder == null || encoder instanceof CompositeEncoder) {
            return (CompositeEncoder) encoder;
        }
        return new CompositeEncoderAdapter(encoder);
    }

    /** The library's encoder behind an adapter, or the argument itself. */
    public static kotlinx.serialization.encoding.CompositeEncoder unwrap(
            kotlinx.serialization.encoding.CompositeEncoder encoder) {
        if (encoder instanceof CompositeEncoderAdapter) {
            return ((CompositeEncoderAdapter) encoder).delegate;
        }
        return encoder;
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
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
        return delegate.shouldEncodeElementDefault(real(descriptor), index);
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        delegate.encodeBooleanElement(real(descriptor), index, value);
    }

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        delegate.encodeByteElement(real(descriptor), index, value);
    }

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        delegate.encodeShortElement(real(descriptor), index, value);
    }

    @Override
    public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        delegate.encodeCharElement(real(descriptor), index, value);
    }

    @Override
    public void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
        delegate.encodeIntElement(real(descriptor), index, value);
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        delegate.encodeLongElement(real(descriptor), index, value);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        delegate.encodeFloatElement(real(descriptor), index, value);
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        delegate.encodeDoubleElement(real(descriptor), index, value);
    }

    @Override
    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        delegate.encodeStringElement(real(descriptor), index, value);
    }

    @Override
    public Encoder encodeInlineElement(SerialDescriptor descriptor, int index) {
        return EncoderAdapter.of(delegate.encodeInlineElement(real(descriptor), index));
    }

    @Override
    public <T> void encodeSerializableElement(SerialDescriptor descriptor, int index,
            SerializationStrategy<? super T> serializer, T value) {
        delegate.encodeSerializableElement(real(descriptor), index, em.DelegatingSerializer.unwrapStrategy(serializer), value);
    }

    @Override
    public <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index,
            SerializationStrategy<? super T> serializer, T value) {
        delegate.encodeNullableSerializableElement(real(descriptor), index, em.DelegatingSerializer.unwrapStrategy(serializer), value);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
