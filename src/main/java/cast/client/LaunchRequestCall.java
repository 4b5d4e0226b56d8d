/*
 * Sends a launch request to the device controller with two strings and an explicit null third
 * value. It then records the task handler as the client's pending launch task.
 */
package cast.client;

import android.os.Parcel;

import api.RemoteOperation;
import binder.BaseProxy;
import binder.ParcelUtil;
import cast.internal.CastDeviceControllerProxy;
import cast.internal.CastServiceClient;
import common.ClientContext;
import tasks.TaskHandler;

public final class LaunchRequestCall implements RemoteOperation {

    public final CastClientImpl client;
    public final String firstValue;
    public final String secondValue;

    public LaunchRequestCall(CastClientImpl client, String firstValue, String secondValue) {
        this.client = client;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void execute(Object clientContext, Object taskHandler) {
        CastClientImpl castClient = this.client;
        String first = this.firstValue;
        String second = this.secondValue;
        ClientContext context = (CastServiceClient) clientContext;
        TaskHandler handler = (TaskHandler) taskHandler;
        // The connection is checked before any parcel is built.
        castClient.ensureConnection();
        BaseProxy deviceProxy = (CastDeviceControllerProxy) context.getClient();
        Parcel parcel = deviceProxy.obtainParcel();
        parcel.writeString(first);
        parcel.writeString(second);
        // The third parameter is always written as null.
        ParcelUtil.writeNullable(parcel, null);
        deviceProxy.transact(14, parcel);
        // If a launch task is already pending, the client's fail method is called with 2477. The
        // new handler still replaces the pending one, unlike the request path, which rejects the
        // newcomer.
        synchronized (castClient.launchLock) {
            if (castClient.launchTask != null) {
                castClient.fail(2477);
            }
            castClient.launchTask = handler;
        }
    }

}
