package async;

/** Stand-in: a play-services TaskCompletionSource<Void> under an invented name; complete = setResult(null). */
public class TaskCompletion extends TaskHandler<Void> {
    public void complete() {
        setResult(null);
    }
}
