/*
 * Runnable that defers a single call on its stored object: kind 0 goes to
 * QueryInterceptorDatabase.g, every other kind to ConstraintTrackingWorker.b.
 */
package androidx.room;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class f_2 implements Runnable {
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public f_2(Object target, int kind) {
        this.J = kind;
        this.K = target;
    }

    @Override
    public final void run() {
        switch (this.J) {
            case 0:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.K);
                return;
            // Negative and unknown kinds also take this branch, so the target must be a worker.
            default:
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) this.K);
                return;
        }
    }
}
