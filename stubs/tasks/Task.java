package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * Stand-in: the play-services Task (a result or an exception that arrives once). Complete it with
 * setResult/setException; listeners run on completion. Tasks made by Tasks are async.Task, the
 * second name of this class.
 */
public class Task<T> {
   private final Object lock = new Object();
   private final CountDownLatch done = new CountDownLatch(1);
   private final List<Runnable> listeners = new ArrayList<>();
   private boolean complete;
   private T result;
   private Exception exception;

   public boolean isComplete() {
      synchronized (lock) {
         return complete;
      }
   }

   public boolean isSuccessful() {
      synchronized (lock) {
         return complete && exception == null;
      }
   }

   public T getResult() {
      synchronized (lock) {
         if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
         }
         if (exception != null) {
            throw new RuntimeException(exception);
         }
         return result;
      }
   }

   /** getResult that rethrows a failure of the given type as it is. */
   public <X extends Throwable> T getResult(Class<X> type) throws X {
      synchronized (lock) {
         if (complete && type.isInstance(exception)) {
            throw type.cast(exception);
         }
      }
      return getResult();
   }

   public Exception getException() {
      synchronized (lock) {
         return exception;
      }
   }

   public boolean setResult(T value) {
      return finish(value, null);
   }

   public boolean setException(Exception error) {
      return finish(null, error);
   }

   private boolean finish(T value, Exception error) {
      List<Runnable> toRun;
      synchronized (lock) {
         if (complete) {
            return false;
         }
         complete = true;
         result = value;
         exception = error;
         toRun = new ArrayList<>(listeners);
         listeners.clear();
      }
      done.countDown();
      for (Runnable r : toRun) {
         r.run();
      }
      return true;
   }

   /** Waits for completion (used by Tasks.await). */
   void waitDone(long millis) throws InterruptedException {
      if (millis < 0) {
         done.await();
      } else {
         done.await(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
      }
   }

   /** Runs r at completion, at once when already complete. */
   public void whenComplete(Runnable r) {
      synchronized (lock) {
         if (!complete) {
            listeners.add(r);
            return;
         }
      }
      r.run();
   }

   public Task<T> addOnCompleteListener(TaskSink sink) {
      whenComplete(() -> sink.accept(this));
      return this;
   }

   /** The next task gets what the continuation returns, or its exception. */
   public <R> Task<R> continueWith(Executor executor, DispatchListener continuation) {
      Task<R> next = new async.Task<>();
      whenComplete(() -> executor.execute(() -> {
         try {
            next.setResult((R) continuation.then(this));
         } catch (Exception e) {
            next.setException(e);
         }
      }));
      return next;
   }

   public <R> Task<R> continueWith(DispatchListener continuation) {
      return continueWith(Runnable::run, continuation);
   }

   /** The next task follows the task the continuation returns for this finished task. */
   public <R> Task<R> continueWithTask(DispatchListener continuation) {
      Task<R> next = new async.Task<>();
      whenComplete(() -> {
         try {
            Task<R> inner = (Task<R>) continuation.then(this);
            inner.whenComplete(() -> {
               if (inner.isSuccessful()) {
                  next.setResult(inner.getResult());
               } else {
                  next.setException(inner.getException());
               }
            });
         } catch (Exception e) {
            next.setException(e);
         }
      });
      return next;
   }

   /** Runs source on this task's result when it succeeds; the next task follows the task it returns. */
   public <R> Task<R> onSuccessTask(Executor executor, TaskSource source) {
      Task<R> next = new async.Task<>();
      whenComplete(() -> executor.execute(() -> {
         if (!isSuccessful()) {
            next.setException(getException());
            return;
         }
         try {
            Task<R> inner = source.then(getResult());
            inner.whenComplete(() -> {
               if (inner.isSuccessful()) {
                  next.setResult(inner.getResult());
               } else {
                  next.setException(inner.getException());
               }
            });
         } catch (Exception e) {
            next.setException(e);
         }
      }));
      return next;
   }
}
