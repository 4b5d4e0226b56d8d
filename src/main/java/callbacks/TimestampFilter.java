package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * The frame tracker's pruning test: true for a recorded frame time (milliseconds) that lies more
 * than one second before the current time, so that only the frames of the last second are kept.
 */
public final class TimestampFilter implements Function1<Object, Boolean> {
    public static final long WINDOW_MS = 1000L;

    public final long now;

    public TimestampFilter(long now) {
        this.now = now;
    }

    @Override
    public Boolean invoke(Object timestamp) {
        return ((Number) timestamp).longValue() < this.now - WINDOW_MS;
    }
}
