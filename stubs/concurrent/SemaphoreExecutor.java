package concurrent;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/**
 * Stand-in: a limited-concurrency executor (at most permits tasks at once on the delegate); each task, when
 * done, releases its permit and calls afterTask, which starts the next queued task.
 */
public class SemaphoreExecutor implements Executor {
    public final Semaphore semaphore;
    private final Executor delegate;
    private final Queue<Runnable> queue = new ArrayDeque<>();

    public SemaphoreExecutor(Executor delegate, int permits) {
        this.delegate = delegate;
        this.semaphore = new Semaphore(permits);
    }

    @Override
    public void execute(Runnable command) {
        synchronized (queue) {
            queue.offer(command);
        }
        afterTask();
    }

    /** Starts queued tasks while permits are free. */
    public void afterTask() {
        while (semaphore.tryAcquire()) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
            }
            if (next == null) {
                semaphore.release();
                return;
            }
            delegate.execute(() -> {
                try {
                    next.run();
                } finally {
                    semaphore.release();
                    afterTask();
                }
            });
        }
    }
}
