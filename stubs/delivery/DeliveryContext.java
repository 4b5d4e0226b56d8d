package delivery;

import mapping.PriorityMapping;

/** Stand-in: the data-transport library's TransportContext as the upload scheduler takes it (SendContext is one). */
public abstract class DeliveryContext {
    public abstract String getBackendName();

    public abstract byte[] getExtras();

    public abstract PriorityMapping.Priority getPriority();
}
