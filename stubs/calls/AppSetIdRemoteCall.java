package calls;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import api.RemoteOperation;
import appset.AppSetClient;
import appset.AppSetIdResultHolder;
import appset.AppSetServiceClient;
import appset.AppSetServiceProxy;
import tasks.TaskHandler;

/**
 * Stand-in: play-services-appset's remote call. Sends IAppSetService call 1 (one-way): a present
 * request (int 1, then the caller's package name), then the callback binder that completes the task.
 */
public final class AppSetIdRemoteCall implements RemoteOperation {
    public static final int GET_APP_SET_ID_INFO = 1;

    private final AppSetClient client;

    public AppSetIdRemoteCall(AppSetClient client) {
        this.client = client;
    }

    @Override
    public void execute(Object serviceClient, Object taskHandler) throws RemoteException {
        AppSetServiceProxy proxy = (AppSetServiceProxy) ((AppSetServiceClient) serviceClient).getService();
        AppSetIdResultHolder callback = new AppSetIdResultHolder((TaskHandler) taskHandler);
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(proxy.descriptor);
            data.writeInt(1);
            data.writeString(client.context.getPackageName());
            data.writeStrongBinder(callback);
            proxy.binder.transact(GET_APP_SET_ID_INFO, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
