/*
 * Wraps one captured object for four callbacks. It registers a cast session with the registry
 * tracker and then hands that session to a task sink. It also stores an int value change into a
 * cast manager field, passes a captured video size to a player listener, and forwards a Boolean
 * result with a promise to a static module method.
 */
package app.bridge;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.facebook.react.bridge.Promise;

import async.TaskSink;
import cast.CastSession;
import cast.CastSessionRegistry;
import cast.EventSource;
import mileria.EventSink;
import io.invertase.notifee.NotifeeApiModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class CastVideoSizeListener implements ListenerSet.Event, EventSink, EventSource.CastListener, MethodCallResult {

    public final Object captured;

    public CastVideoSizeListener(Object obj, int i) {
        this.captured = obj;
    }

    /**
     * Unlike ActionBarInsetsListener.accept, this passes the session itself to the sink instead of
     * only signalling completion. Tracking happens first, so the sink gets a session that is
     * already tracked.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        CastSession castSession = (CastSession) this.captured;
        TaskSink taskSink = (TaskSink) obj;
        HashMap<Integer, HashSet<Integer>> idGroups = CastSession.idGroups;
        Objects.requireNonNull(castSession);
        CastSessionRegistry.tracker.track(castSession);
        taskSink.accept(castSession);
    }

    /**
     * The new value is written straight into the manager's field with no check or notification, so
     * the last call wins.
     */
    @Override
    public final void onValueChanged(int i) {
        ((BitmovinCastManager) this.captured).f = i;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onVideoSizeChanged((VideoSize) this.captured);
    }

    @Override
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.l((Promise) this.captured, exc, (Boolean) obj);
    }
}
