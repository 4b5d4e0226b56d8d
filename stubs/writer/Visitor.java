package writer;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlinx.serialization.json.internal.WriteMode;

import serial.Handler;
import serial.SerializationContext;

/**
 * Stand-in: kotlinx.serialization.json's StreamingJsonEncoder (composer, json, mode as its ordinal, per-mode
 * reuse slots); visit(serializer, value) is encodeSerializableValue. Hands on to the real encoder; the reuse
 * slots are a fresh array of the same size, since the real encoder stores itself in them.
 */
public final class Visitor {
    private final StreamingJsonEncoder encoder;

    public Visitor(BaseWriter writer, SerializationContext context, int mode, Handler[] handlers) {
        this.encoder = new StreamingJsonEncoder(writer, context.json, WriteMode.values()[mode],
                new JsonEncoder[handlers.length]);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void visit(SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableValue(serializer, value);
    }
}
