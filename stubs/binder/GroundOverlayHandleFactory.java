package binder;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in: the asInterface of Play services Maps' IGroundOverlayDelegate stub: the local object, else a proxy. */
public final class GroundOverlayHandleFactory {
    private GroundOverlayHandleFactory() {
    }

    public static GroundOverlayHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(GroundOverlayHandle.DESCRIPTOR);
        return local instanceof GroundOverlayHandle ? (GroundOverlayHandle) local : new Proxy(binder);
    }

    private static final class Proxy extends RemoteProxy implements GroundOverlayHandle {
        Proxy(IBinder remote) {
            super(remote, GroundOverlayHandle.DESCRIPTOR);
        }
    }
}
