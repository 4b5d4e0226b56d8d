/*
 * Lets one captured object act either as a guarded callable that returns a state holder's
 * perform() result, or as a player-listener event that delivers the captured state's player error.
 */
package app.bridge;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.common.util.Util;

import persistence.StateHolder;
import sync.SyncGuard;

public final class PlaybackErrorListener implements ListenerSet.Event, SyncGuard.ExecutionCallable {

    public final Object captured;

    public PlaybackErrorListener(Object obj) {
        this.captured = obj;
    }

    @Override
    public final Object execute() {
        // The result of perform() is returned unchanged, and any runtime exception it throws
        // reaches the guard.
        return ((StateHolder) this.captured).perform();
    }

    @Override
    public final void invoke(Object obj) {
        int utilValue = Util.a;
        ((Player.Listener) obj).T0(((SimpleBasePlayer.State) this.captured).playerError);
    }
}
