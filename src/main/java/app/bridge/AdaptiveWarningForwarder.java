/*
 * Routes one captured object into four callbacks. One reports a track format as an
 * unsupported-codec warning on the source it belongs to. Another copies a finished task's outcome
 * onto a task handler, a third delivers captured metadata to a player listener, and the fourth
 * passes a bundle result to a static module method along with a promise. Each callback casts the
 * captured object to its own type, so an instance only works for the callback that matches what it
 * was built with.
 */
package app.bridge;

import android.os.Bundle;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.facebook.react.bridge.Promise;

import async.DispatchListener;
import async.Task;
import async.TaskHandler;

import concurrency.BackgroundExecutors;
import app.bridge2.InteropUtils;

import io.invertase.notifee.NotifeeApiModule;

import java.util.concurrent.ExecutorService;

public final class AdaptiveWarningForwarder implements ListenerSet.Event, com.bitmovin.player.core.o0.c_2.a_2, DispatchListener, MethodCallResult {

    public final Object captured;

    public AdaptiveWarningForwarder(Object obj, int i) {
        this.captured = obj;
    }

    @Override
    public final void a(String str, Format format) {
        com.bitmovin.player.core.o.k_2 deficiencyService;
        com.bitmovin.player.core.e.h0_2 loader = (com.bitmovin.player.core.e.h0_2) this.captured;
        InteropUtils.checkParameterNotNull(loader, "this$0");
        InteropUtils.requireNonNullNamed(str, "sourceId");
        // The source is looked up by id. An unknown id finds no source and so no deficiency
        // service, and the warning is dropped without an error.
        com.bitmovin.player.core.e.a0_2 source = loader.d.e(str);
        if (source != null) {
            deficiencyService = source.b();
        } else {
            deficiencyService = null;
        }
        if (deficiencyService != null) {
            // The message is the fixed prefix followed by the format's string form.
            deficiencyService.a(new SourceEvent.Warning(SourceWarningCode.UnsupportedCodecOrFormat, "Track not supported for automatic adaptive selection: " + format));
        }
    }

    /**
     * A successful task's result goes to setResult, and a failed task's exception goes to
     * setException. A task that is neither successful nor holding an exception leaves the handler
     * as it was. The method returns null in every case.
     */
    @Override
    public final Object then(Task task) {
        TaskHandler taskHandler = (TaskHandler) this.captured;
        ExecutorService executorService = BackgroundExecutors.defaultExecutor;
        if (task.isSuccessful()) {
            taskHandler.setResult(task.getResult());
            return null;
        }
        if (task.getException() == null) {
            return null;
        }
        taskHandler.setException(task.getException());
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        Metadata metadata = (Metadata) this.captured;
        ((Player.Listener) obj).onMetadata(metadata);
    }

    @Override
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.q((Promise) this.captured, exc, (Bundle) obj);
    }
}
