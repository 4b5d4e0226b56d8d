package androidx.appcompat.widget;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.cast.CastStateProvider;

/**
 * Merged lambda body posted by CastStateProvider.notifyCastSessionChange (kind 2): once a session is
 * available, CastAvailable is emitted. No other kind is used in this tree.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            CastStateProvider provider = (CastStateProvider) target;
            if (provider.isSessionAvailable()) {
                provider.eventEmitter.emit(new PlayerEvent.CastAvailable());
            }
            return;
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
