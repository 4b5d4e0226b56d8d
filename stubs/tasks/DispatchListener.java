package tasks;

/**
 * Stand-in: the play-services Continuation (a step run on a finished task). Implementors override
 * dispatch or then, which are one method under two names.
 */
public interface DispatchListener {
   default Object then(Task task) throws Exception {
      return dispatch(task);
   }

   default Object dispatch(Task task) throws Exception {
      return then(task);
   }
}
