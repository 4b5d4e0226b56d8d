/*
 * Holds one captured object and exposes it through three callbacks. One copies a finished task's
 * outcome onto a task handler, one passes a field of a captured player object to a player
 * listener, and one forwards a Boolean result with a promise to a static module method. Each
 * callback casts the captured object, so it has to be of the type that callback expects.
 */
package app.bridge;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.facebook.react.bridge.Promise;

import async.DispatchListener;
import async.Task;
import async.TaskHandler;

import concurrency.BackgroundExecutors;

import io.invertase.notifee.NotifeeApiModule;

import java.util.concurrent.ExecutorService;

public final class AudioRendererListener implements ListenerSet.Event, DispatchListener, MethodCallResult {

    public final Object captured;

    public AudioRendererListener(Object obj, int i) {
        this.captured = obj;
    }

    /**
     * Unlike the plain setters in AdaptiveWarningForwarder, this uses trySetResult and
     * trySetException. A task with neither a success nor an exception changes nothing, and null is
     * returned either way.
     */
    @Override
    public final Object then(Task task) {
        TaskHandler taskHandler = (TaskHandler) this.captured;
        ExecutorService executorService = BackgroundExecutors.defaultExecutor;
        if (task.isSuccessful()) {
            taskHandler.trySetResult(task.getResult());
            return null;
        }
        if (task.getException() == null) {
            return null;
        }
        taskHandler.trySetException(task.getException());
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).a0(((com.bitmovin.media3.exoplayer.a_2) this.captured).L);
    }

    @Override
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.u((Promise) this.captured, exc, (Boolean) obj);
    }
}
