package async;

/** Stand-in: the play-services OnCompleteListener under its second invented name. */
public interface TaskSink {
   void onResult(Task task);
}
