package g3;

/** A timed event of a timed event queue: a the payload, b the start time, c the end time. */
public final class a_2<T> {
    public final T a;
    public final long b;
    public final long c;

    public a_2(T payload, long startTime, long endTime) {
        this.a = payload;
        this.b = startTime;
        this.c = endTime;
    }

    @Override
    public String toString() {
        return "TimedEvent(payload=" + a + ", start=" + b + ", end=" + c + ')';
    }
}
