package io.invertase.firebase.messaging;

import com.facebook.react.bridge.Promise;

import tasks.Task;

/** Stand-in: the Firebase messaging React Native module; d settles a promise from a finished task. */
public class ReactNativeFirebaseMessagingModule {
   public static void d(Promise promise, Task task) {
      if (task.isSuccessful()) {
         promise.resolve(task.getResult());
      } else {
         promise.reject("messaging/unknown", task.getException());
      }
   }
}
