package androidx.work;

/** Stand-in: WorkManager's ListenableWorker; only its Result (success, failure, retry) is called. */
public abstract class ListenableWorker {
   /** The outcome of one run of a worker. */
   public abstract static class Result {
      Result() {
      }

      public static Result success() {
         return new Success();
      }

      public static Result failure() {
         return new Failure();
      }

      public static Result retry() {
         return new Retry();
      }

      /**
       * Carries no output data here, while WorkManager's Success and Failure hold a Data that
       * equals compares.
       */
      public static final class Success extends Result {
         @Override
         public boolean equals(Object o) {
            return o instanceof Success;
         }

         @Override
         public int hashCode() {
            return 1;
         }
      }

      public static final class Failure extends Result {
         @Override
         public boolean equals(Object o) {
            return o instanceof Failure;
         }

         @Override
         public int hashCode() {
            return 2;
         }
      }

      public static final class Retry extends Result {
         @Override
         public boolean equals(Object o) {
            return o instanceof Retry;
         }

         @Override
         public int hashCode() {
            return 3;
         }
      }
   }
}
