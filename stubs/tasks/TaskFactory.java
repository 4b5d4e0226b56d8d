package tasks;

/** Stand-in: the play-services Tasks.forResult under a third invented name (a task already done with value). */
public final class TaskFactory {
    private TaskFactory() {
    }

    public static <T> Task<T> completed(T value) {
        return Tasks.forResult(value);
    }
}
