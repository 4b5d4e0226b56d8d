package async;

/**
 * Stand-in: the play-services Continuation under its second invented name; one type with
 * tasks.DispatchListener. Implementors write then(async.Task); the tasks' own call then(tasks.Task) hands on
 * to it (every task the stand-ins make is an async.Task).
 */
public interface DispatchListener extends tasks.DispatchListener {
    Object then(Task task);

    @Override
    default Object then(tasks.Task task) {
        return then((Task) task);
    }

    @Override
    default Object dispatch(tasks.Task task) {
        return then((Task) task);
    }
}
