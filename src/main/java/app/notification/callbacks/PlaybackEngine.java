/*
 * Forwards a finished Task to a MethodCallResult. A success passes the result cast to Void, which
 * can only be null, and a failure passes the exception.
 */
package app.notification.callbacks;

import app.notifee.core.interfaces.MethodCallResult;

import async.Task;
import async.TaskSink;

public final class PlaybackEngine implements TaskSink {
  public final MethodCallResult callback;

  public PlaybackEngine(MethodCallResult callback) {
    this.callback = callback;
  }

@Override
  public final void onResult(Task task) {
    MethodCallResult callback = this.callback;
    if (task.isSuccessful()) {
      callback.onComplete(null, (Void) task.getResult());
    } else {
      callback.onComplete(task.getException(), null);
    }
  }
}
