package config;

import java.util.concurrent.Executor;

/**
 * Stand-in: the FirebaseRemoteConfig instance, reduced to what activation uses: its fetched and
 * activated config caches and its executor.
 */
public class TaskFactory {
    public final ConfigCache fetchedConfigs;
    public final ConfigCache activatedConfigs;
    public final Executor executor;

    public TaskFactory(ConfigCache fetchedConfigs, ConfigCache activatedConfigs, Executor executor) {
        this.fetchedConfigs = fetchedConfigs;
        this.activatedConfigs = activatedConfigs;
        this.executor = executor;
    }
}
