package api.internal;

import api.RemoteOperation;
import common.Feature;

/** Stand-in: play-services TaskApiCall and its Builder (the remote call, the features it needs, a method key). */
public class TaskApiCall<A, R> {
    /**
     * The remote call is kept as a field here; the library's TaskApiCall is abstract and runs its
     * call through doExecute.
     */
    public final RemoteOperation execute;
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    TaskApiCall(RemoteOperation execute, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.execute = execute;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }

    public static class Builder<A, R> {
        public RemoteOperation execute;
        public Feature[] features;
        public boolean autoResolveMissingFeatures = true;
        public int methodKey;

        public TaskApiCall<A, R> build() {
            if (execute == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall<>(execute, features, autoResolveMissingFeatures, methodKey);
        }
    }
}
