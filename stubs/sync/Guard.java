package sync;

/** Stand-in: the data-transport library's SynchronizationGuard (runs a critical section under the store's lock). */
public interface Guard {
    interface ExecutionCallable<T> {
        T execute();
    }

    <T> T runCriticalSection(ExecutionCallable<T> section);
}
