package activation;

import config.TaskFactory;

import tasks.Task;
import tasks.TaskResults;
import tasks.TaskSource;

/**
 * Stand-in: Firebase remote config's continuation after the fetched values became the active ones:
 * the fetched cache is cleared and the activation answers true.
 */
public final class ActivationContinuation implements TaskSource {
    private final TaskFactory factory;

    public ActivationContinuation(TaskFactory factory) {
        this.factory = factory;
    }

    @Override
    public Task then(Object activated) {
        factory.fetchedConfigs.clear();
        return TaskResults.forValue(Boolean.TRUE);
    }
}
