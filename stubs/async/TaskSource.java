package async;

/** Stand-in: the play-services SuccessContinuation under its second invented name; one type with tasks.TaskSource. */
public interface TaskSource extends tasks.TaskSource {
    @Override
    Task createTask(Object result);
}
