package binder;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in: the asInterface of Play services Maps' IMarkerDelegate stub: the local object, else a proxy. */
public final class MarkerHandleFactory {
    private MarkerHandleFactory() {
    }

    public static MarkerHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(MarkerHandle.DESCRIPTOR);
        return local instanceof MarkerHandle ? (MarkerHandle) local : new Proxy(binder);
    }

    private static final class Proxy extends RemoteProxy implements MarkerHandle {
        Proxy(IBinder remote) {
            super(remote, MarkerHandle.DESCRIPTOR);
        }
    }
}
