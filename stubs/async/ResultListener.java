package async;

/** Stand-in: a play-services listener called with one value (here: a completed task). */
public interface ResultListener {
   void onResult(Object target);
}
