package dynamic;

import android.os.IBinder;

/**
 * Stand-in: Play services' ObjectWrapper class: wraps one local object as an IObjectWrapper binder, and
 * unwraps such a binder back to its object.
 */
public final class ObjectWrapperUtil<T> extends ObjectWrapper.ObjectWrapperStub {
    private final T wrapped;

    public ObjectWrapperUtil(T wrapped) {
        this.wrapped = wrapped;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(ObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof ObjectWrapperUtil) {
            return ((ObjectWrapperUtil<T>) wrapper).wrapped;
        }
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapperUtil) {
            return ((ObjectWrapperUtil<T>) binder).wrapped;
        }
        throw new IllegalArgumentException("The wrapped object lives in another process and cannot be unwrapped");
    }
}
