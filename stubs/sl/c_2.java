package sl;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in: the obfuscated name sl.c_2 for kotlin.time.DurationUnit (field J = the TimeUnit it
 * wraps). The real enum cannot be extended, so this is an enum of its own with the same constants;
 * b() gives the real DurationUnit.
 */
public enum c_2 {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit J;

    c_2(TimeUnit timeUnit) {
        this.J = timeUnit;
    }

    public kotlin.time.DurationUnit b() {
        return kotlin.time.DurationUnit.valueOf(name());
    }
}
