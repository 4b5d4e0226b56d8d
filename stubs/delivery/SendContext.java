package delivery;

import mapping.PriorityMapping;

/** Stand-in: the data-transport library's TransportContext (backend name, extras, priority) with its builder; a DeliveryContext. */
public abstract class SendContext extends DeliveryContext {
    public static Builder builder() {
        SimpleSendContext.Builder builder = new SimpleSendContext.Builder();
        builder.priority = PriorityMapping.Priority.DEFAULT;
        return builder;
    }

    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract SendContext build();
    }
}
