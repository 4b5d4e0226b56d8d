package guard;

/** Stand-in: the data-transport library's SynchronizationGuard (runs a critical section under its lock). */
public interface LockGuard {
    <T> T runCriticalSection(ExecutionCallable<T> callable);

    interface ExecutionCallable<T> {
        T execute();
    }
}
