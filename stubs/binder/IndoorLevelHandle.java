package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in: Play services Maps' remote handle of one indoor level (IIndoorLevelDelegate), with its asInterface. */
public interface IndoorLevelHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate";

    String getName() throws RemoteException;

    String getShortName() throws RemoteException;

    static IndoorLevelHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof IndoorLevelHandle ? (IndoorLevelHandle) local : new Proxy(binder);
    }

    /**
     * Omits the Maps delegate's activate, equality and hash calls, and its calls throw
     * RuntimeRemoteException where the library's proxy throws RemoteException.
     */
    final class Proxy extends RemoteProxy implements IndoorLevelHandle {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public String getName() {
            Parcel reply = transact(1, obtainRequest());
            String value = reply.readString();
            reply.recycle();
            return value;
        }

        @Override
        public String getShortName() {
            Parcel reply = transact(2, obtainRequest());
            String value = reply.readString();
            reply.recycle();
            return value;
        }
    }
}
