/*
 * Holds either a player state, whose p field is passed to each listener's z0, or a React Promise
 * that NotifeeApiModule.h settles from an error and a Bundle result.
 */
package app.bridge;

import android.os.Bundle;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.facebook.react.bridge.Promise;

import io.invertase.notifee.NotifeeApiModule;

public final class PromiseStateCallback implements ListenerSet.Event, MethodCallResult {
    public final Object promise;

    public PromiseStateCallback(Object obj) {
        this.promise = obj;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.promise;
        ((Player.Listener) obj).z0(state.p);
    }

    @Override // app.notifee.core.interfaces.MethodCallResult
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.h((Promise) this.promise, exc, (Bundle) obj);
    }
}
