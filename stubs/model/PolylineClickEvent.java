package model;

import binder.PolylineHandle;

/**
 * Stand-in: Play services Maps' Polyline (the name the code gives it), a client object over its remote handle;
 * two are equal when they wrap the same binder.
 */
public final class PolylineClickEvent {
    private final PolylineHandle handle;

    public PolylineClickEvent(PolylineHandle handle) {
        this.handle = handle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PolylineClickEvent && ((PolylineClickEvent) o).handle.asBinder() == handle.asBinder();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(handle.asBinder());
    }
}
