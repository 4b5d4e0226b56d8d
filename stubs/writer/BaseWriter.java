package writer;

import kotlinx.serialization.json.internal.Composer;

/** Stand-in: kotlinx.serialization.json's Composer (compact JSON output); extends the real class. */
public class BaseWriter extends Composer {
    public BaseWriter(OutputSink sink) {
        super(sink);
    }
}
