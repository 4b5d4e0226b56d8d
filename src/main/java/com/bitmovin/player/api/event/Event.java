package com.bitmovin.player.api.event;

/**
 * Base of all public events. timestamp is the wall-clock time in milliseconds at which the event
 * was created; the emitter sets it again right before each listener is called.
 */
public abstract class Event {
    public long timestamp;

    protected Event() {
        this.timestamp = System.currentTimeMillis();
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
