package model;

import binder.GroundOverlayHandle;

/**
 * Stand-in: Play services Maps' GroundOverlay (the name the code gives it), a client object over its remote handle;
 * two are equal when they wrap the same binder.
 */
public final class GroundOverlayClickEvent {
    private final GroundOverlayHandle handle;

    public GroundOverlayClickEvent(GroundOverlayHandle handle) {
        this.handle = handle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroundOverlayClickEvent && ((GroundOverlayClickEvent) o).handle.asBinder() == handle.asBinder();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(handle.asBinder());
    }
}
