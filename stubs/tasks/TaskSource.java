package tasks;

/**
 * Stand-in: the play-services SuccessContinuation (a value in, a task out). Implementors override
 * then or createTask, which are one method under two names.
 */
public interface TaskSource {
   default Task then(Object result) throws Exception {
      return createTask(result);
   }

   default Task createTask(Object result) {
      try {
         return then(result);
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
}
