package events;

/** Stand-in: the data-transport library's generated EventInternal value class and its builder. */
public final class AutoLoggedEvent extends LoggedEvent {
    /**
     * AutoValue gives the library's event class value-based equals, hashCode and toString, but
     * this stub keeps Object's identity-based ones.
     */
    private final String name;
    private final long eventTime;
    private final long uptime;
    private final PayloadData payload;
    private final Integer code;

    AutoLoggedEvent(String name, long eventTime, long uptime, PayloadData payload, Integer code) {
        this.name = name;
        this.eventTime = eventTime;
        this.uptime = uptime;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getEventTime() {
        return eventTime;
    }

    @Override
    public long getUptime() {
        return uptime;
    }

    @Override
    public PayloadData getPayload() {
        return payload;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    public static final class Builder extends LoggedEvent.Builder {
        public String name;
        public Long eventTime;
        public Long uptime;
        public PayloadData payload;
        public Integer code;

        @Override
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Builder setEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        @Override
        public Builder setUptime(long uptime) {
            this.uptime = uptime;
            return this;
        }

        @Override
        public LoggedEvent build() {
            if (name == null || eventTime == null || uptime == null || payload == null) {
                throw new IllegalStateException("Missing required properties");
            }
            return new AutoLoggedEvent(name, eventTime, uptime, payload, code);
        }
    }
}
