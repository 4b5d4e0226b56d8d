/*
 * Dispatches a finished Task by kind to one of three targets held as a plain Object. Kind 0
 * forwards a Bundle result or the exception to a MethodCallResult. Kind 1 hands the Intent to
 * IntentHandler without reading the Task, and any other kind passes the Promise and Task to the
 * messaging module.
 */
package app.notification.callbacks;

import android.content.Intent;
import android.os.Bundle;

import app.notifee.core.interfaces.MethodCallResult;

import com.facebook.react.bridge.Promise;

import async.Task;
import async.TaskSink;

import handlers.IntentHandler;

import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingModule;

public final class MessagingCallback implements TaskSink {
  public final int kind;
  /**
   * Its runtime type must match kind, or the cast in onResult throws ClassCastException.
   */
  public final Object target;

  public MessagingCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

@Override
  public final void onResult(Task task) {
    switch (kind) {
      case 0:
        MethodCallResult callback = (MethodCallResult) target;
        if (task.isSuccessful()) {
          Bundle result = (Bundle) task.getResult();
          callback.onComplete(null, result);
        } else {
          callback.onComplete(task.getException(), null);
        }
        break;
      case 1:
        IntentHandler.handle((Intent) target);
        break;
      default:
        ReactNativeFirebaseMessagingModule.d((Promise) target, task);
        break;
    }
  }
}
