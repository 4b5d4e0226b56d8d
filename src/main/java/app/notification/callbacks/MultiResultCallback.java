/*
 * Dispatches a finished Task by kind. Kind 0 turns a list of TriggerEntry values into Bundles that
 * hold each entry's notification and trigger under those keys, then passes the list to a
 * MethodCallResult. Any other kind passes the Promise and Task to the storage module.
 */
package app.notification.callbacks;

import android.os.Bundle;

import app.notifee.core.interfaces.MethodCallResult;

import com.facebook.react.bridge.Promise;

import async.Task;
import async.TaskSink;

import io.invertase.firebase.storage.ReactNativeFirebaseStorageModule;

import java.util.ArrayList;
import java.util.List;

import util.NotificationBundles;
import util.TriggerEntry;

public final class MultiResultCallback implements TaskSink {
  public final int kind;
  public final Object target;

  public MultiResultCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

@Override
  public final void onResult(Task task) {
    switch (kind) {
      case 0:
        MethodCallResult callback = (MethodCallResult) target;
        ArrayList results = new ArrayList();

        if (task.isSuccessful()) {
          List<TriggerEntry> list = (List) task.getResult();
          // Output order follows the Task's list; an empty result gives an empty list with a null
          // error.
          for (TriggerEntry entry : list) {
            Bundle map = new Bundle();
            map.putBundle("notification", NotificationBundles.toBundle(entry.notification));
            map.putBundle("trigger", NotificationBundles.toBundle(entry.trigger));
            results.add(map);
          }
          callback.onComplete(null, results);
        } else {
          // A failure sends the exception together with an empty list rather than null.
          callback.onComplete(task.getException(), results);
        }
        break;
      default:
        ReactNativeFirebaseStorageModule.b((Promise) target, task);
        break;
    }
  }
}
