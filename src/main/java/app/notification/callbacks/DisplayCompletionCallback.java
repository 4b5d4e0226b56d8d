/*
 * Ends a notification-display worker once the display Task completes. The worker's future is
 * completed with success whatever the Task's outcome. A failure is only logged, while a successful
 * one-time request hands the work id to a database job.
 */
package app.notification.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import ads.AppContext;

import app.notifee.core.Logger;
import app.notifee.core.database.NotifeeCoreDatabase;

import app.tasks.DatabaseHolder;
import app.tasks.KeyedRunnable;

import async.Task;
import async.TaskSink;

public final class DisplayCompletionCallback implements TaskSink {
  public final CallbackToFutureAdapter.Completer completer;
  public final Data data;
  public final String workId;

  public DisplayCompletionCallback(CallbackToFutureAdapter.Completer completer, Data data, String workId) {
    this.completer = completer;
    this.data = data;
    this.workId = workId;
  }

@Override
  public final void onResult(Task task) {
    CallbackToFutureAdapter.Completer completer = this.completer;
    Data data = this.data;
    String workId = this.workId;
    // Reporting success even after a failed display means WorkManager does not retry that display.
    ListenableWorker.Result result = ListenableWorker.Result.success();
    completer.set(result);
    Task future = task;
    if (!future.isSuccessful()) {
      Logger.e("NotificationManager", "Failed to display notification", future.getException());
    } else {
      String workRequestType = data.getString("workRequestType");
      // Only Data whose workRequestType equals "OneTime" triggers the KeyedRunnable; other or
      // missing types skip it.
      if (workRequestType != null && workRequestType.equals("OneTime")) {
        DatabaseHolder holder = DatabaseHolder.getInstance(AppContext.context);
        NotifeeCoreDatabase.b.execute(new KeyedRunnable(holder, workId));
      }
    }
  }
}
