package model;

import binder.CircleHandle;

/**
 * Stand-in: Play services Maps' Circle (the name the code gives it), a client object over its remote handle;
 * two are equal when they wrap the same binder.
 */
public final class CircleHandleWrapper {
    private final CircleHandle handle;

    public CircleHandleWrapper(CircleHandle handle) {
        this.handle = handle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleHandleWrapper && ((CircleHandleWrapper) o).handle.asBinder() == handle.asBinder();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(handle.asBinder());
    }
}
