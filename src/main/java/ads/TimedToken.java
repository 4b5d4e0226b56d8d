/*
 * Pairs a tag with SystemClock.elapsedRealtime read at construction, after requiring that the
 * source yield a non-null ElapsedRealtimeSource; a null value throws NullPointerException.
 */
package ads;

import android.os.SystemClock;

import java.util.Objects;

import clocks.ElapsedRealtimeSource;

public final class TimedToken {

    public final String tag;
    public long startTimeMillis;

    public TimedToken(TimedSource source, String tag) {
        this.tag = tag;

        final ElapsedRealtimeSource elapsedRealtimeSource = (ElapsedRealtimeSource) source.getValue();
        Objects.requireNonNull(elapsedRealtimeSource);

        this.startTimeMillis = SystemClock.elapsedRealtime();
    }
}
