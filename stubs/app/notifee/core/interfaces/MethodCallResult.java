package app.notifee.core.interfaces;

/** Stand-in: the notifications library's result callback (error or value). */
public interface MethodCallResult<T> {
   void onComplete(Exception error, T result);
}
