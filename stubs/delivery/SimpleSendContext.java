package delivery;

import mapping.PriorityMapping;

/** Stand-in: the data-transport library's generated TransportContext value class and its builder. */
public final class SimpleSendContext extends SendContext {
    private final String backendName;
    private final byte[] extras;
    private final PriorityMapping.Priority priority;

    /**
     * Unlike the library's AutoValue class, this one defines no equals or hashCode, so contexts
     * with equal fields still compare by identity.
     */
    SimpleSendContext(String backendName, byte[] extras, PriorityMapping.Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public PriorityMapping.Priority getPriority() {
        return priority;
    }

    public static final class Builder extends SendContext.Builder {
        public String backendName;
        public byte[] extras;
        public PriorityMapping.Priority priority;

        @Override
        public SendContext.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = name;
            return this;
        }

        @Override
        public SendContext build() {
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing required properties: backendName, priority");
            }
            return new SimpleSendContext(backendName, extras, priority);
        }
    }
}
