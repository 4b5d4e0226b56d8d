package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import future.WorkFuture;

import java.util.function.Supplier;

/**
 * Stand-in: WorkManager's ConstraintTrackingWorker, reduced to its two Runnable steps: b = set up and run the
 * delegated work unless its constraints are unmet; a = when the delegated work's future is done, pass its
 * result on, or retry if the constraints became unmet meanwhile.
 */
public class ConstraintTrackingWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final WorkFuture<ListenableWorker.Result> future = new WorkFuture<>();
    /** Starts the delegated worker and gives its future. */
    public final Supplier<WorkFuture<ListenableWorker.Result>> delegate;

    public ConstraintTrackingWorker(Supplier<WorkFuture<ListenableWorker.Result>> delegate) {
        this.delegate = delegate;
    }

    public static void a(ConstraintTrackingWorker worker, WorkFuture innerFuture) {
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(ListenableWorker.Result.retry());
            } else {
                worker.future.setFuture(innerFuture);
            }
        }
    }

    public static void b(ConstraintTrackingWorker worker) {
        if (worker.areConstraintsUnmet) {
            worker.future.set(ListenableWorker.Result.retry());
            return;
        }
        WorkFuture<ListenableWorker.Result> inner = worker.delegate.get();
        inner.addListener(() -> a(worker, inner));
    }
}
