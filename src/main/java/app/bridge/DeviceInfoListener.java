/*
 * Holds one captured object for three callbacks. It copies a finished task's outcome onto a task
 * handler, delivers captured device info to a player listener, and forwards a Bundle result with a
 * promise to a static module method. Each callback casts the captured object to its own expected
 * type.
 */
package app.bridge;

import android.os.Bundle;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.DeviceInfo;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.facebook.react.bridge.Promise;

import async.DispatchListener;
import async.Task;
import async.TaskHandler;

import concurrency.BackgroundExecutors;

import io.invertase.notifee.NotifeeApiModule;

import java.util.concurrent.ExecutorService;

public final class DeviceInfoListener implements ListenerSet.Event, DispatchListener, MethodCallResult {

    public final Object captured;

    public DeviceInfoListener(Object obj, int i) {
        this.captured = obj;
    }

    /**
     * A success goes to trySetResult and a failure with an exception goes to trySetException. A
     * task that has neither leaves the handler untouched, and null is returned in all three cases.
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
        ((Player.Listener) obj).onDeviceInfoChanged((DeviceInfo) this.captured);
    }

    @Override
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.D((Promise) this.captured, exc, (Bundle) obj);
    }
}
