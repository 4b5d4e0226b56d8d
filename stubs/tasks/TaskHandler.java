package tasks;

/** Stand-in: the play-services TaskCompletionSource (completes its one task with a result or an exception). */
public class TaskHandler<T> {
   private final Task<T> task = new async.Task<>();

   public Task<T> getTask() {
      return task;
   }

   public void setResult(T result) {
      if (!task.setResult(result)) {
         throw new IllegalStateException("Task is already complete");
      }
   }

   public void setException(Exception error) {
      // A null error here completes the task successfully with null; Play services throws
      // NullPointerException.
      if (!task.setException(error)) {
         throw new IllegalStateException("Task is already complete");
      }
   }

   public boolean trySetResult(T result) {
      return task.setResult(result);
   }

   public boolean trySetException(Exception error) {
      return task.setException(error);
   }
}
