package gm;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in helper (no library counterpart): the library's Encoder seen as gm.Encoder /
 * encoding.Encoder. Every call goes to the real encoder; serializers and descriptors that are only
 * wrappers (em.DelegatingSerializer, fm.DescriptorAdapter) are unwrapped on the way.
 */
public class EncoderAdapter implements encoding.Encoder {

    private final kotlinx.serialization.encoding.Encoder delegate;

    public EncoderAdapter(kotlinx.serialization.encoding.Encoder delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = unwrap(delegate);
    }

    /** The argument as encoding.Encoder: itself when it already is one, else wrapped; null stays null. */
    public static encoding.Encoder of(kotlinx.serialization.encoding.Encoder encoder) {
        if (encoder == null || encoder instanceof encoding.Encoder) {
            return (encoding.Encoder) encoder;
        }
        return new EncoderAdapter(encoder);
    }

    /** The library's encoder behind an adapter, or the argument itself. */
    public static kotlinx.serialization.encoding.Encoder unwrap(kotlinx.serialization.encoding.Encoder encoder) {
        if (encoder instanceof EncoderAdapter) {
            return ((EncoderAdapter) encoder).delegate;
        }
        return encoder;
    }

    static SerialDescriptor real(SerialDescriptor descriptor) {
        return fm.DescriptorAdapter.unwrap(descriptor);
    }

    @Override
    public SerializersModule getSerializersModule() {
        return delegate.getSerializersModule();
    }

    @Override
    public void encodeNotNullMark() {
        delegate.encodeNotNullMark();
    }

    @Override
    public void encodeNull() {
        delegate.encodeNull();
    }

    @Override
    public void encodeBoolean(boolean value) {
        delegate.encodeBoolean(value);
    }

    @Override
    public void encodeByte(byte value) {
        delegate.encodeByte(value);
    }

    @Override
    public void encodeShort(short value) {
        delegate.encodeShort(value);
    }

    @Override
    public void encodeChar(char value) {
        delegate.encodeChar(value);
    }

    @Override
    public void encodeInt(int value) {
        delegate.encodeInt(value);
    }

    @Override
    public void encodeLong(long value) {
        delegate.encodeLong(value);
    }

    @Override
    public void encodeFloat(float value) {
        delegate.encodeFloat(value);
    }

    @Override
    public void encodeDouble(double value) {
        delegate.encodeDouble(value);
    }

    @Override
    public void encodeString(String value) {
        delegate.encodeString(value);
    }

    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
        delegate.encodeEnum(real(enumDescriptor), index);
    }

    @Override
    public encoding.Encoder encodeInline(SerialDescriptor descriptor) {
        return of(delegate.encodeInline(real(descriptor)));
    }

    @Override
    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        return CompositeEncoderAdapter.of(delegate.beginStructure(real(descriptor)));
    }

    @Override
    public CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize) {
        return CompositeEncoderAdapter.of(delegate.beginCollection(real(descriptor), collectionSize));
    }

    @Override
    public <T> void encodeSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        delegate.encodeSerializableValue(em.DelegatingSerializer.unwrapStrategy(serializer), value);
    }

    @Override
    public <T> void encodeNullableSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        delegate.encodeNullableSerializableValue(em.DelegatingSerializer.unwrapStrategy(serializer), value);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
