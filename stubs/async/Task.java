package async;

/** Stand-in: the play-services Task under its second invented name; one class with tasks.Task. */
public class Task<T> extends tasks.Task<T> {
   /** Adds a result listener called with this task when it completes. */
   public Task<T> addListener(ResultListener listener) {
      whenComplete(() -> listener.onResult(this));
      return this;
   }
}
