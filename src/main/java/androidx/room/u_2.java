package androidx.room;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.event.PlayerEvent;

/** Merged runnable; kind 2 applies a TimeChanged event (second) to the PlayerView (first). */
public final class u_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public u_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ((PlayerView) first).applyTimeChanged((PlayerEvent.TimeChanged) second);
        }
    }
}
