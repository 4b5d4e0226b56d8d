package future;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** Stand-in: WorkManager's SettableFuture (set once; setFuture copies another future's value when it is done). */
public class WorkFuture<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final Object lock = new Object();
    private boolean set;
    private V value;
    private Throwable error;
    private Runnable listener;

    public boolean set(V value) {
        return complete(value, null);
    }

    /** Completes this future with the other's outcome once the other is done. */
    public boolean setFuture(WorkFuture<? extends V> other) {
        if (isDone()) {
            return false;
        }
        other.addListener(() -> complete(other.value, other.error));
        return true;
    }

    private boolean complete(V value, Throwable error) {
        Runnable toRun;
        synchronized (lock) {
            if (set) {
                return false;
            }
            set = true;
            this.value = value;
            this.error = error;
            toRun = listener;
            listener = null;
        }
        done.countDown();
        if (toRun != null) {
            toRun.run();
        }
        return true;
    }

    /**
     * Unlike SettableFuture, which takes an Executor with each listener, this runs listeners
     * inline on the thread that completes the future, or at once when it is already done.
     */
    public void addListener(Runnable runnable) {
        synchronized (lock) {
            if (!set) {
                Runnable before = listener;
                listener = before == null ? runnable : () -> {
                    before.run();
                    runnable.run();
                };
                return;
            }
        }
        runnable.run();
    }

    public boolean isDone() {
        synchronized (lock) {
            return set;
        }
    }

    public V get() throws InterruptedException, ExecutionException {
        done.await();
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
