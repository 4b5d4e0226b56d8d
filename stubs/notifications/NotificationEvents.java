package notifications;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Stand-in: the notifications library's event bus; post hands an event to every subscriber in turn. */
public final class NotificationEvents {
   private static final List<Consumer<Object>> SUBSCRIBERS = new CopyOnWriteArrayList<>();

   private NotificationEvents() {
   }

   public static void register(Consumer<Object> subscriber) {
      SUBSCRIBERS.add(subscriber);
   }

   public static void unregister(Consumer<Object> subscriber) {
      SUBSCRIBERS.remove(subscriber);
   }

   public static void post(Object event) {
      for (Consumer<Object> subscriber : SUBSCRIBERS) {
         subscriber.accept(event);
      }
   }
}
