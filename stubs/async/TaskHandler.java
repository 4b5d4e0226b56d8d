package async;

/** Stand-in: the play-services TaskCompletionSource under its second invented name; one class with tasks.TaskHandler. */
public class TaskHandler<T> extends tasks.TaskHandler<T> {
}
