package tasks;

/**
 * Stand-in: the play-services Continuation (a step run on a finished task). Implementors override
 * dispatch, then or fetchRegistrationToken, which are one method under three names.
 */
public interface DispatchListener {
   default Object then(Task task) throws Exception {
      return dispatch(task);
   }

   default Object dispatch(Task task) throws Exception {
      return fetchRegistrationToken(task);
   }

   default Object fetchRegistrationToken(Task task) throws Exception {
      return then(task);
   }
}
