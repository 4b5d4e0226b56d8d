package app.notification.callbacks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background executor of the task listeners. */
public final class Executors2 {
   public static final ExecutorService executor = Executors.newCachedThreadPool();

   private Executors2() {
   }
}
