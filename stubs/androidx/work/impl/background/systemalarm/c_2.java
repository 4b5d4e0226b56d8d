package androidx.work.impl.background.systemalarm;

/**
 * Stand-in: the R8-merged runnable androidx.work.impl.background.systemalarm.c_2, built as
 * (value, case). Case 2 is the event emitter's "rethrow a listener's failure on the handler's
 * thread"; the library's other cases are not used by the tree.
 */
public final class c_2 implements Runnable {
    private final Object value;
    private final int kind;

    public c_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            c_2.<RuntimeException>sneakyThrow((Throwable) value);
        }
        throw new UnsupportedOperationException("case " + kind);
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> void sneakyThrow(Throwable error) throws X {
        throw (X) error;
    }
}
