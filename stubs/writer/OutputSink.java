package writer;

/** Stand-in: kotlinx.serialization.json's InternalJsonWriter (the character sink JSON is written to). */
public interface OutputSink extends kotlinx.serialization.json.internal.InternalJsonWriter {}
