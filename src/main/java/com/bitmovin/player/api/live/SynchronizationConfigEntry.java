/*
 * Pairs a time-source string with a synchronization method. The host field holds the same string
 * as source, so only source and method take part in equals and hashCode.
 */
package com.bitmovin.player.api.live;

import java.util.Objects;

/** A time source for clock synchronization: its address (source, also named host) and method. */
public final class SynchronizationConfigEntry {
    public final String source;
    public final String host;
    public final LiveSynchronizationMethod method;

    public SynchronizationConfigEntry(String source, LiveSynchronizationMethod method) {
        this.source = source;
        this.host = source;
        this.method = method;
    }

    public String getSource() {
        return source;
    }

    public LiveSynchronizationMethod getMethod() {
        return method;
    }

    @Override
    public boolean equals(Object o) {
        // An identity check on method is enough for enum constants; a null source matches only
        // another null source.
        return o instanceof SynchronizationConfigEntry && Objects.equals(((SynchronizationConfigEntry) o).source, source)
                && ((SynchronizationConfigEntry) o).method == method;
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, method);
    }
}
