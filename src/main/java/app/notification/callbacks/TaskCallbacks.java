package app.notification.callbacks;

import app.notifee.core.Logger;

import async.ResultListener;
import async.Task;

/** The shared listener of finished tasks: a failed task's exception is logged. */
public final class TaskCallbacks {
   public static final ResultListener RESULT_LISTENER = target -> {
      Task task = (Task) target;
      if (!task.isSuccessful()) {
         Logger.e("TaskCallbacks", "task failed", task.getException());
      }
   };

   private TaskCallbacks() {
   }
}
