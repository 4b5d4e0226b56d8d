package model;

import binder.MarkerHandle;

/**
 * Stand-in: Play services Maps' Marker (the name the code gives it), a client object over its remote handle;
 * two are equal when they wrap the same binder.
 */
public final class InfoWindowClickEvent {
    private final MarkerHandle handle;

    public InfoWindowClickEvent(MarkerHandle handle) {
        this.handle = handle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InfoWindowClickEvent && ((InfoWindowClickEvent) o).handle.asBinder() == handle.asBinder();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(handle.asBinder());
    }
}
