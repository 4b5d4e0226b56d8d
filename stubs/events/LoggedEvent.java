package events;

/** Stand-in: the data-transport library's EventInternal (name, times, payload, optional code). */
public abstract class LoggedEvent {
    public abstract String getName();

    public abstract long getEventTime();

    public abstract long getUptime();

    public abstract PayloadData getPayload();

    public abstract Integer getCode();

    public static Builder builder() {
        return new AutoLoggedEvent.Builder();
    }

    /**
     * This builder lacks the library builder's setters for payload, code and metadata.
     */
    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setEventTime(long eventTime);

        public abstract Builder setUptime(long uptime);

        public abstract LoggedEvent build();
    }
}
