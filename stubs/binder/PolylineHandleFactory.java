package binder;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in: the asInterface of Play services Maps' IPolylineDelegate stub: the local object, else a proxy. */
public final class PolylineHandleFactory {
    private PolylineHandleFactory() {
    }

    public static PolylineHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(PolylineHandle.DESCRIPTOR);
        return local instanceof PolylineHandle ? (PolylineHandle) local : new Proxy(binder);
    }

    private static final class Proxy extends RemoteProxy implements PolylineHandle {
        Proxy(IBinder remote) {
            super(remote, PolylineHandle.DESCRIPTOR);
        }
    }
}
