/*
 * Holds either a player state, whose x field goes to each listener's M, or a React Promise handed
 * with the error and a Void result to NotifeeApiModule.e.
 */
package app.bridge;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.facebook.react.bridge.Promise;

import io.invertase.notifee.NotifeeApiModule;

public final class StateVoidCallback implements ListenerSet.Event, MethodCallResult {
    public final Object promise;

    public StateVoidCallback(Object obj) {
        this.promise = obj;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.promise;
        ((Player.Listener) obj).M(state.x);
    }

    @Override // app.notifee.core.interfaces.MethodCallResult
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.e((Promise) this.promise, exc, (Void) obj);
    }
}
