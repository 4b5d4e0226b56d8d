package model;

import binder.PolygonHandle;

/**
 * Stand-in: Play services Maps' Polygon (the name the code gives it), a client object over its remote handle;
 * two are equal when they wrap the same binder.
 */
public final class PolygonClickEvent {
    private final PolygonHandle handle;

    public PolygonClickEvent(PolygonHandle handle) {
        this.handle = handle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PolygonClickEvent && ((PolygonClickEvent) o).handle.asBinder() == handle.asBinder();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(handle.asBinder());
    }
}
