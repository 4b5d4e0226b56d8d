/*
 * Runnable with five deferred single-target actions chosen by kind: a query-interceptor step, a
 * media period's continue-loading callback, starting playback, refreshing the item store, and
 * invoking a notifee callable.
 */
package androidx.room;

import com.bitmovin.media3.exoplayer.source.ProgressiveMediaPeriod;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.player.api.Player;

import io.invertase.notifee.a_2;

import java.util.Objects;

import store.ItemStore;

public final class h_2 implements Runnable {
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public h_2(Object target, int kind) {
        this.J = kind;
        this.K = target;
    }

    @Override
    public final void run() {
        switch (this.J) {
            case 0:
                QueryInterceptorDatabase.E((QueryInterceptorDatabase) this.K);
                return;
            case 1:
                ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod) this.K;
                // When u0 is set the callback is skipped entirely; otherwise Z must be non-null or
                // requireNonNull throws before f is called.
                if (!progressiveMediaPeriod.u0) {
                    SequenceableLoader.Callback callback = progressiveMediaPeriod.Z;
                    Objects.requireNonNull(callback);
                    callback.f(progressiveMediaPeriod);
                    return;
                }
                return;
            case 2:
                Player player = (Player) this.K;
                player.play();
                return;
            case 3:
                ItemStore itemStore = (ItemStore) this.K;
                ItemStore instance = ItemStore.instance;
                itemStore.refresh();
                return;
            // Kinds 4 and above, and negative kinds, arrive here.
            default:
                ((a_2.b_2) this.K).call();
                return;
        }
    }
}
