package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

/** Stand-in: the asInterface of Play services Maps' IIndoorBuildingDelegate stub: the local object, else a proxy. */
public final class LocationHandleFactory {
    private LocationHandleFactory() {
    }

    public static LocationHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(LocationHandle.DESCRIPTOR);
        return local instanceof LocationHandle ? (LocationHandle) local : new Proxy(binder);
    }

    /**
     * Omits the delegate's default level index, equality and hash calls; its calls throw
     * RuntimeRemoteException where the library's proxy throws RemoteException.
     */
    private static final class Proxy extends RemoteProxy implements LocationHandle {
        Proxy(IBinder remote) {
            super(remote, LocationHandle.DESCRIPTOR);
        }

        @Override
        public int getActiveLevelIndex() {
            Parcel reply = transact(1, obtainRequest());
            int value = reply.readInt();
            reply.recycle();
            return value;
        }

        @Override
        public List<IBinder> getLevels() {
            Parcel reply = transact(3, obtainRequest());
            List<IBinder> value = reply.createBinderArrayList();
            reply.recycle();
            return value;
        }

        @Override
        public boolean isUnderground() {
            Parcel reply = transact(4, obtainRequest());
            boolean value = reply.readInt() != 0;
            reply.recycle();
            return value;
        }
    }
}
