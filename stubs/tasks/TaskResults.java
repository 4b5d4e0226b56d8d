package tasks;

/** Stand-in: the play-services Tasks.forResult under another name (a task already done with value). */
public final class TaskResults {
    private TaskResults() {
    }

    public static <T> Task<T> forValue(T value) {
        return Tasks.forResult(value);
    }
}
