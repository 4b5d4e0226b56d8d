package tasks;

/** Stand-in: the play-services OnCompleteListener (accept = onComplete). */
public interface TaskSink {
   void accept(Task task);
}
