/*
 * Client-side proxy for a remote session manager. Each method obtains a parcel that already holds
 * the interface token, writes its arguments and sends a transaction whose code selects the
 * operation. Codes 1 and 7 return wrapped objects, codes 2 to 5 add or remove listeners, code 6
 * ends the session and code 8 returns the cast state.
 */
package mileria;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.cast.BaseProxy;
import app.cast.ParcelHelper;
import app.maps.adapter.ObjectWrapperConverter;
import dynamic.ObjectWrapper;

public final class CastSessionManagerProxy extends BaseProxy
        implements CastSessionManager {

    public CastSessionManagerProxy(IBinder impl) {
        super(impl, "com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final void removeSessionManagerListener(SessionManagerListener listener) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The listener is written as a binder reference, which the service side can use to call
        // back.
        ParcelHelper.writeStrongInterface(parcel, listener);
        transactAndReadExceptionReturnVoid(3, parcel);
    }

    @Override
    public final void removeCastStateListener(CastStateListener sessionSt) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelper.writeStrongInterface(parcel, sessionSt);
        transactAndReadExceptionReturnVoid(5, parcel);
    }

    @Override
    public final void endCurrentSession(boolean stopCasting) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        int flag = ParcelHelper.FLAG;
        // the first flag is always sent as set
        parcel.writeInt(1);
        // stopCasting follows the leading 1 as 1 or 0, and the receiver reads both ints in this
        // order.
        parcel.writeInt(stopCasting ? 1 : 0);
        transactAndReadExceptionReturnVoid(6, parcel);
    }

    @Override
    public final void addCastStateListener(CastStateListener sessionSt) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelper.writeStrongInterface(parcel, sessionSt);
        transactAndReadExceptionReturnVoid(4, parcel);
    }

    @Override
    public final void addSessionManagerListener(SessionManagerListener listener) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelper.writeStrongInterface(parcel, listener);
        transactAndReadExceptionReturnVoid(2, parcel);
    }

    @Override
    public final int getCastState() throws RemoteException {
        Parcel parcel = transactAndReadException(8, obtainAndWriteInterfaceToken());
        int res = parcel.readInt();
        // The reply is recycled only after its int has been read, since recycling returns the
        // parcel to the pool.
        parcel.recycle();
        return res;
    }

    @Override
    public final ObjectWrapper getWrappedCurrentSession() throws RemoteException {
        Parcel parcel = transactAndReadException(1, obtainAndWriteInterfaceToken());
        // The reply is decoded by ObjectWrapperConverter.fromParcel, and getWrappedThis below
        // differs only in its transaction code.
        ObjectWrapper res = ObjectWrapperConverter.fromParcel(parcel);
        return res;
    }

    @Override
    public final ObjectWrapper getWrappedThis() throws RemoteException {
        Parcel parcel = transactAndReadException(7, obtainAndWriteInterfaceToken());
        ObjectWrapper res = ObjectWrapperConverter.fromParcel(parcel);
        return res;
    }
}
