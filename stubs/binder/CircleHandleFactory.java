package binder;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in: the asInterface of Play services Maps' ICircleDelegate stub: the local object, else a proxy. */
public final class CircleHandleFactory {
    private CircleHandleFactory() {
    }

    public static CircleHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(CircleHandle.DESCRIPTOR);
        return local instanceof CircleHandle ? (CircleHandle) local : new Proxy(binder);
    }

    private static final class Proxy extends RemoteProxy implements CircleHandle {
        Proxy(IBinder remote) {
            super(remote, CircleHandle.DESCRIPTOR);
        }
    }
}
