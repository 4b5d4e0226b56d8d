package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

/** Stand-in: androidx.concurrent's CallbackToFutureAdapter; the future is a CompletableFuture here. */
public final class CallbackToFutureAdapter {
   private CallbackToFutureAdapter() {
   }

   /** Gives the resolver a completer of the returned future. */
   public interface Resolver<T> {
      Object attachCompleter(Completer<T> completer) throws Exception;
   }

   public static <T> CompletableFuture<T> getFuture(Resolver<T> resolver) {
      Completer<T> completer = new Completer<>();
      try {
         resolver.attachCompleter(completer);
      } catch (Exception e) {
         completer.setException(e);
      }
      return completer.future;
   }

   /** Completes its future once. */
   public static final class Completer<T> {
      public final CompletableFuture<T> future = new CompletableFuture<>();

      public boolean set(T value) {
         return future.complete(value);
      }

      public boolean setException(Throwable error) {
         return future.completeExceptionally(error);
      }

      public boolean setCancelled() {
         return future.cancel(true);
      }
   }
}
