package notifications;

/** Stand-in: the notifications library's one-value callback holder. */
public final class Callbacks {
   private Callbacks() {
   }

   /** Called with one result. */
   public interface Callback {
      void onResult(Object result);
   }
}
