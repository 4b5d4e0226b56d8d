/*
 * Stateless listener that, given a Task, attaches TaskCallbacks.RESULT_LISTENER to it; INSTANCE is
 * a ready-made shared instance.
 */
package app.notification.callbacks;

import java.util.concurrent.ExecutorService;

import async.ResultListener;
import async.Task;

public final class TaskFailureListener implements ResultListener {
  public static final TaskFailureListener INSTANCE = new TaskFailureListener();

@Override
  public final void onResult(Object target) {
    Task task = (Task) target;
    ExecutorService executor = Executors2.executor;
    task.addListener(TaskCallbacks.RESULT_LISTENER);
  }
}
