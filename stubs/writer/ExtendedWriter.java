package writer;

import kotlinx.serialization.json.internal.ComposerWithPrettyPrint;

import serial.SerializationContext;

/**
 * Stand-in: kotlinx.serialization.json's ComposerWithPrettyPrint (indented JSON output). The real class is final,
 * so this BaseWriter hands the layout calls on to a real one over the same sink and keeps its first-item flag.
 */
public class ExtendedWriter extends BaseWriter {
    private final ComposerWithPrettyPrint pretty;

    public ExtendedWriter(OutputSink sink, SerializationContext context) {
        super(sink);
        this.pretty = new ComposerWithPrettyPrint(sink, context.json);
    }

    @Override
    public void indent() {
        pretty.indent();
        setWritingFirst(pretty.getWritingFirst());
    }

    @Override
    public void unIndent() {
        pretty.unIndent();
        setWritingFirst(pretty.getWritingFirst());
    }

    @Override
    public void nextItem() {
        pretty.nextItem();
        setWritingFirst(pretty.getWritingFirst());
    }

    @Override
    public void nextItemIfNotFirst() {
        if (getWritingFirst()) {
            setWritingFirst(false);
        } else {
            nextItem();
        }
    }

    @Override
    public void space() {
        pretty.space();
    }
}
