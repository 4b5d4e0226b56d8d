package config;

import com.google.firebase.remoteconfig.internal.b_2;

import tasks.Task;
import tasks.TaskResults;

/** Stand-in: Firebase remote config's ConfigCacheClient, kept in memory (put, get, clear). */
public class ConfigCache {
    private b_2 container;

    public synchronized Task<b_2> put(b_2 container) {
        this.container = container;
        return TaskResults.forValue(container);
    }

    public synchronized Task<b_2> get() {
        return TaskResults.forValue(container);
    }

    public synchronized void clear() {
        container = null;
    }
}
