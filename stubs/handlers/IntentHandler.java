package handlers;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Stand-in: the messaging library's handler of a received message intent; hands it to registered consumers. */
public final class IntentHandler {
   private static final List<Consumer<Intent>> CONSUMERS = new CopyOnWriteArrayList<>();

   private IntentHandler() {
   }

   public static void register(Consumer<Intent> consumer) {
      CONSUMERS.add(consumer);
   }

   public static void handle(Intent intent) {
      for (Consumer<Intent> consumer : CONSUMERS) {
         consumer.accept(intent);
      }
   }
}
