package binder;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in: the asInterface of Play services Maps' IPolygonDelegate stub: the local object, else a proxy. */
public final class PolygonHandleFactory {
    private PolygonHandleFactory() {
    }

    public static PolygonHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(PolygonHandle.DESCRIPTOR);
        return local instanceof PolygonHandle ? (PolygonHandle) local : new Proxy(binder);
    }

    private static final class Proxy extends RemoteProxy implements PolygonHandle {
        Proxy(IBinder remote) {
            super(remote, PolygonHandle.DESCRIPTOR);
        }
    }
}
