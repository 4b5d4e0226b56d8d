package async;

/**
 * Stand-in: the play-services OnCompleteListener under its second invented name. accept(value) tells it
 * about a task already done with value (the form a remote call's completion uses).
 */
public interface TaskSink {
   void onResult(Task task);

   default void accept(Object value) {
      Task<Object> task = new Task<>();
      task.setResult(value);
      onResult(task);
   }
}
