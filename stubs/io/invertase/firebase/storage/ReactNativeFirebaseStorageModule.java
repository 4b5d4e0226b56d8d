package io.invertase.firebase.storage;

import com.facebook.react.bridge.Promise;

import tasks.Task;

/** Stand-in: the Firebase storage React Native module; b and f settle a promise from a finished task. */
public class ReactNativeFirebaseStorageModule {
   public static void b(Promise promise, Task task) {
      f(promise, task);
   }

   public static void f(Promise promise, Task task) {
      if (task.isSuccessful()) {
         promise.resolve(task.getResult());
      } else {
         promise.reject("storage/unknown", task.getException());
      }
   }
}
