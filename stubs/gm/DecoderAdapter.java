package gm;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in helper (no library counterpart): the library's Decoder seen as gm.Decoder /
 * encoding.Decoder. Every call goes to the real decoder, with wrappers unwrapped on the way.
 */
public class DecoderAdapter implements encoding.Decoder {

    private final kotlinx.serialization.encoding.Decoder delegate;

    public DecoderAdapter(kotlinx.serialization.encoding.Decoder delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = unwrap(delegate);
    }

    /** The argument as encoding.Decoder: itself when it already is one, else wrapped; null stays null. */
    public static encoding.Decoder of(kotlinx.serialization.encoding.Decoder decoder) {
        if (decoder == null || decoder instanceof encoding.Decoder) {
            return (encoding.Decoder) decoder;
        }
        return new DecoderAdapter(decoder);
    }

    /** The library's decoder behind an adapter, or the argument itself. */
    public static kotlinx.serialization.encoding.Decoder unwrap(kotlinx.serialization.encoding.Decoder decoder) {
        if (decoder instanceof DecoderAdapter) {
            return ((DecoderAdapter) decoder).delegate;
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
    public boolean decodeNotNullMark() {
        return delegate.decodeNotNullMark();
    }

    @Override
    public Void decodeNull() {
        return delegate.decodeNull();
    }

    @Override
    public boolean decodeBoolean() {
        return delegate.decodeBoolean();
    }

    @Override
    public byte decodeByte() {
        return delegate.decodeByte();
    }

    @Override
    public short decodeShort() {
        return delegate.decodeShort();
    }

    @Override
    public char decodeChar() {
        return delegate.decodeChar();
    }

    @Override
    public int decodeInt() {
        return delegate.decodeInt();
    }

    @Override
    public long decodeLong() {
        return delegate.decodeLong();
    }

    @Override
    public float decodeFloat() {
        return delegate.decodeFloat();
    }

    @Override
    public double decodeDouble() {
        return delegate.decodeDouble();
    }

    @Override
    public String decodeString() {
        return delegate.decodeString();
    }

    @Override
    public int decodeEnum(SerialDescriptor enumDescriptor) {
        return delegate.decodeEnum(real(enumDescriptor));
    }

    @Override
    public encoding.Decoder decodeInline(SerialDescriptor descriptor) {
        return of(delegate.decodeInline(real(descriptor)));
    }

    @Override
    public encoding.CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return CompositeDecoderAdapter.of(delegate.beginStructure(real(descriptor)));
    }

    @Override
    public <T> T decodeSerializableValue(DeserializationStrategy<? extends T> deserializer) {
        return delegate.decodeSerializableValue(em.DelegatingSerializer.unwrapStrategy(deserializer));
    }

    @Override
    public <T> T decodeNullableSerializableValue(DeserializationStrategy<? extends T> deserializer) {
        return delegate.decodeNullableSerializableValue(em.DelegatingSerializer.unwrapStrategy(deserializer));
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
