/*
 * Routes a finished Task by kind. Kind 0 passes the Task's List result or its exception to a
 * MethodCallResult, and any other kind cancels a ScheduledFuture held as target.
 */
package app.notification.callbacks;

import app.notifee.core.interfaces.MethodCallResult;

import async.Task;
import async.TaskSink;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class ListResultCallback implements TaskSink {
  public final int kind;
  public final Object target;

  public ListResultCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

@Override
  public final void onResult(Task task) {
    switch (kind) {
      case 0:
        MethodCallResult callback = (MethodCallResult) target;

        if (task.isSuccessful()) {
          List results = (List) task.getResult();
          callback.onComplete(null, results);
        } else {
          callback.onComplete(task.getException(), null);
        }
        break;
      default:
        ((ScheduledFuture) target).cancel(false);
        break;
    }
  }
}
