/*
 * Receives a finished task. For kind 0, it reduces a list of trigger entries to their ids and
 * reports them to a method-call callback. For any other kind, it passes the whole task to the
 * storage module along with a React promise.
 */
package app.notification.callbacks;

import app.notifee.core.interfaces.MethodCallResult;

import com.facebook.react.bridge.Promise;

import io.invertase.firebase.storage.ReactNativeFirebaseStorageModule;

import java.util.ArrayList;
import java.util.List;

import notifications.TriggerEntry;
import tasks.Task;
import tasks.TaskSink;

public final class ResultForwarder implements TaskSink {
   public final int kind;
   public final Object target;

   public ResultForwarder(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Task task) {
      switch (this.kind) {
      case 0:
         MethodCallResult callback = (MethodCallResult) this.target;
         ArrayList ids = new ArrayList<>();
         // A failed task reports its exception with a null result, while a successful empty list
         // reports an empty id list.
         if (task.isSuccessful()) {
            for (TriggerEntry entry : (List<TriggerEntry>) task.getResult()) {
               ids.add(entry.id);
            }

            callback.onComplete(null, ids);
         } else {
            callback.onComplete(task.getException(), null);
         }
         break;
      default:
         ReactNativeFirebaseStorageModule.f((Promise) this.target, task);
      }

   }
}
