/*
 * Runnable that performs one deferred action on a stored object: kind 0 hands it to the
 * invalidation client's b, and any other kind sets a flag.
 */
package androidx.room;

import com.bitmovin.media3.exoplayer.source.ProgressiveMediaPeriod;

public final class d_2 implements Runnable {
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public d_2(Object target, int kind) {
        this.J = kind;
        this.K = target;
    }

    @Override
    public final void run() {
        switch (this.J) {
            case 0:
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) this.K);
                return;
            default:
                ((ProgressiveMediaPeriod) this.K).o0 = true;
                return;
        }
    }
}
