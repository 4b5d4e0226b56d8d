/*
 * Runnable whose kind selects a statement interceptor step or launching an activity for a stored
 * Intent.
 */
package androidx.room;

import android.content.Intent;

import app.notifee.core.Notifee;

public final class q_2 implements Runnable {
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public q_2(Object target, int kind) {
        this.J = kind;
        this.K = target;
    }

    @Override
    public final void run() {
        switch (this.J) {
            case 0:
                QueryInterceptorStatement.a((QueryInterceptorStatement) this.K);
                return;
            default:
                Intent intent = (Intent) this.K;
                // Starts the Intent with the context returned by Notifee.getContext() at run time.
                Notifee.getContext().startActivity(intent);
                return;
        }
    }
}
