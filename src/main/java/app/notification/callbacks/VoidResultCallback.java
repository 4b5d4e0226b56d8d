/*
 * Reports a finished Task to a MethodCallResult. A success sends the Void result, which is always
 * null, and a failure sends the Task's exception with a null result.
 */
package app.notification.callbacks;

import app.notifee.core.interfaces.MethodCallResult;

import async.Task;
import async.TaskSink;

public final class VoidResultCallback implements TaskSink {
  public final MethodCallResult callback;

 public VoidResultCallback(MethodCallResult callback) {
   this.callback = callback;
 }

@Override
  public final void onResult(Task task) {
    MethodCallResult callback = this.callback;
    Task future = task;
    if (future.isSuccessful()) {
      Void result = (Void) future.getResult();
      callback.onComplete(null, result);
    } else {
      callback.onComplete(future.getException(), null);
    }
  }
}
