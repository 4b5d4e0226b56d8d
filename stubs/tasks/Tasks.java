package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in: the play-services Tasks helpers (call, await, forResult, forException). */
public final class Tasks {
   private Tasks() {
   }

   public static <T> Task<T> forResult(T value) {
      Task<T> task = new async.Task<>();
      task.setResult(value);
      return task;
   }

   public static <T> Task<T> forException(Exception error) {
      // A null error here gives a successful task holding null; Play services throws
      // NullPointerException.
      Task<T> task = new async.Task<>();
      task.setException(error);
      return task;
   }

   /** Runs callable on executor; the task gets its value or its exception. */
   public static <T> Task<T> call(Executor executor, Callable<T> callable) {
      Task<T> task = new async.Task<>();
      executor.execute(() -> {
         try {
            task.setResult(callable.call());
         } catch (Exception e) {
            task.setException(e);
         }
      });
      return task;
   }

   /** Blocks until the task completes; its exception comes wrapped in an ExecutionException. */
   public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
      // No main-thread check here; Play services throws IllegalStateException when await runs on
      // the main thread.
      task.waitDone(-1);
      return resultOf(task);
   }

   public static <T> T awaitWithTimeout(Task<T> task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
      task.waitDone(unit.toMillis(timeout));
      if (!task.isComplete()) {
         throw new TimeoutException("Timed out waiting for Task");
      }
      return resultOf(task);
   }

   private static <T> T resultOf(Task<T> task) throws ExecutionException {
      if (task.isSuccessful()) {
         return task.getResult();
      }
      throw new ExecutionException(task.getException());
   }
}
