package hm;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in: hm.PluginGeneratedSerialDescriptor, the readable name of hm.c1_2
 * (kotlinx PluginGeneratedSerialDescriptor), built from an hm.GeneratedSerializer, which is handed
 * to the library as a real GeneratedSerializer.
 */
public class PluginGeneratedSerialDescriptor extends c1_2 {

    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer,
            int elementsCount) {
        super(serialName, generatedSerializer == null ? null : new Generated<>(generatedSerializer), elementsCount);
    }

    /** An hm.GeneratedSerializer as the library's GeneratedSerializer (hm.b0_2). */
    static final class Generated<T> implements b0_2<T> {
        private final GeneratedSerializer<T> serializer;

        Generated(GeneratedSerializer<T> serializer) {
            this.serializer = serializer;
        }

        @Override
        public KSerializer<?>[] e() {
            return serializer.childSerializers();
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serializer.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, T value) {
            serializer.serialize(encoder, value);
        }

        @Override
        public T deserialize(Decoder decoder) {
            return serializer.deserialize(decoder);
        }
    }
}
