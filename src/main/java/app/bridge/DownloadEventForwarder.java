/*
 * Adapts one captured object to four callbacks. It turns a finished download record into a
 * DownloadFinished source event on an event emitter, and it builds a task from a captured factory.
 * It also passes a player state's surface size to a player listener and forwards a List result
 * with a promise to a static module method.
 */
package app.bridge;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.common.util.Size;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.facebook.react.bridge.Promise;

import async.Task;
import async.TaskSource;
import app.bridge2.InteropUtils;
import work.TaskFactory;

import io.invertase.notifee.NotifeeApiModule;

import java.util.List;

public final class DownloadEventForwarder implements ListenerSet.Event, com.bitmovin.player.core.p0.m_2.a_2, TaskSource, MethodCallResult {

    public final Object captured;

    public DownloadEventForwarder(Object obj) {
        this.captured = obj;
    }

    /**
     * Type and url must be present, or the named check fails. The third field is sent only when it
     * differs from the url and is null otherwise. One event value is the difference of two record
     * fields (f minus e) converted by a helper, and the other record fields are passed unchanged.
     */
    @Override
    public final void b(com.bitmovin.player.core.p0.i_2 download) {
        InternalEventEmitter internalEventEmitter = (com.bitmovin.player.core.t.r_2) this.captured;
        InteropUtils.checkParameterNotNull(internalEventEmitter, "$eventEmitter");
        HttpRequestType httpRequestType = download.a;
        InteropUtils.requireNonNullNamed(httpRequestType, "type");
        String str = download.b;
        InteropUtils.requireNonNullNamed(str, "url");
        String str2 = download.c;
        if (InteropUtils.equalsNullable(str2, download.b)) {
            str2 = null;
        }
        internalEventEmitter.W(new SourceEvent.DownloadFinished(httpRequestType, str, str2, com.bitmovin.player.core.r1.g0_2.b(download.f - download.e), download.d, download.g, download.h));
    }

    /**
     * The argument is ignored, and the method returns whatever the captured factory's create()
     * returns.
     */
    @Override
    public final Task createTask(Object obj) {
        return ((TaskFactory) this.captured).create();
    }

    @Override
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.captured;
        Player.Listener listener = (Player.Listener) obj;
        Size size = state.surfaceSize;
        // The surface size is passed as its two separate int components.
        listener.onSurfaceSizeChanged(size.a, size.b);
    }

    @Override
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.f((Promise) this.captured, exc, (List) obj);
    }
}
