/*
 * Receives the service's answer to an app set ID request. onTransact unpacks an optional Status
 * and an optional ID parcel and converts the parcel into an AppSetIdInfo. It then hands both to
 * PlaybackEngine.setResultOrApiException, together with the TaskHandler held by
 * AppSetIdResultHolder.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.internal.PlaybackEngine;
import appsetid.AppSetIdInfo;
import appsetid.AppSetIdParcel;

public class AppSetIdCallbackStub extends Binder implements IInterface {

    public AppSetIdCallbackStub() {
        this.attachInterface((IInterface) this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215, the top of Binder's user call range, go to Binder first. If Binder
        // does not handle them, they reach the switch without an interface check and end as
        // unhandled.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        // These casts assume the runtime object is an AppSetIdResultHolder, and any other subclass
        // would throw ClassCastException here.
        AppSetCallbackBase callback = (AppSetCallbackBase) this;
        boolean handled = true;
        switch (code) {
            case 1:
                Parcelable.Creator<Status> statusCreator = Status.CREATOR;
                int flag = AppSetParcelHelper.FLAG;
                // a leading zero int marks an absent parcelable
                Status status = data.readInt() == 0 ? null : statusCreator.createFromParcel(data);
                Parcelable.Creator<AppSetIdParcel> infoCreator = AppSetIdParcel.CREATOR;
                AppSetIdParcel info = data.readInt() == 0 ? null : infoCreator.createFromParcel(data);
                AppSetIdResultHolder result = (AppSetIdResultHolder) callback;
                PlaybackEngine.setResultOrApiException(status,
                        info != null ? new AppSetIdInfo(info.id, info.scope) : null, result.taskSource);
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
