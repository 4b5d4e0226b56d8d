/*
 * Adapts a finished Task to a MethodCallResult. A success passes the result cast to Bundle with a
 * null error, and a failure passes the exception with a null Bundle.
 */
package app.notification.callbacks;

import android.os.Bundle;

import app.notifee.core.interfaces.MethodCallResult;

import async.Task;
import async.TaskSink;

public final class BundleResultCallback implements TaskSink {
  public final MethodCallResult callback;

  public BundleResultCallback(MethodCallResult callback) {
    this.callback = callback;
  }

@Override
  public final void onResult(Task task) {
    MethodCallResult callback = this.callback;
    if (task.isSuccessful()) {
      callback.onComplete(null, (Bundle) task.getResult());
    } else {
      callback.onComplete(task.getException(), null);
    }
  }
}
