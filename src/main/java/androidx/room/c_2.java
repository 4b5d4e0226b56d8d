/*
 * Runnable that defers one call on a stored object; the kind given at construction chooses which
 * static method receives that object.
 */
package androidx.room;

import com.amazon.device.ads.DTBMetricsConfiguration;

public final class c_2 implements Runnable {
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public c_2(Object target, int kind) {
        this.J = kind;
        this.K = target;
    }

    @Override
    public final void run() {
        switch (this.J) {
            case 0:
                MultiInstanceInvalidationClient.a((MultiInstanceInvalidationClient) this.K);
                return;
            // Every kind other than 0 lands here, so the target must then be the metrics
            // configuration or the cast fails.
            default:
                DTBMetricsConfiguration.a((DTBMetricsConfiguration) this.K);
                return;
        }
    }
}
