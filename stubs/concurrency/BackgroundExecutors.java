package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in: the play-services/Firebase shared background executor (one daemon pool). */
public final class BackgroundExecutors {
    public static final ExecutorService defaultExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "background-executor");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutors() {
    }
}
