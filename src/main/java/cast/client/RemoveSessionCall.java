/*
 * Sends a session ID to the device controller when a connection callback is present, then
 * completes the task with null.
 */
package cast.client;

import android.os.Parcel;

import api.RemoteOperation;
import binder.BaseProxy;
import cast.internal.CastDeviceControllerProxy;
import cast.internal.CastServiceClient;
import common.ClientContext;
import common.Preconditions;
import tasks.TaskHandler;

public final class RemoveSessionCall implements RemoteOperation {

    public final CastClientImpl session;
    public final CastHelper.ApplicationConnectionCallback callback;
    public final String sessionId;

    public RemoveSessionCall(CastClientImpl session, CastHelper.ApplicationConnectionCallback callback, String sessionId) {
        this.session = session;
        this.callback = callback;
        this.sessionId = sessionId;
    }

    @Override
    public final void execute(Object clientContext, Object taskHandler) {
        CastClientImpl castClient = this.session;
        CastHelper.ApplicationConnectionCallback connectionCallback = this.callback;
        String id = this.sessionId;
        ClientContext context = (CastServiceClient) clientContext;
        TaskHandler handler = (TaskHandler) taskHandler;
        // Throws with "Not active connection" only when connectionState equals 1. Any other state
        // passes.
        Preconditions.checkState(castClient.connectionState != 1, "Not active connection");
        // With a null callback nothing is sent, but the task still completes with null. The result
        // alone therefore does not show whether the transaction happened.
        if (connectionCallback != null) {
            BaseProxy deviceProxy = (CastDeviceControllerProxy) context.getClient();
            Parcel parcel = deviceProxy.obtainParcel();
            parcel.writeString(id);
            deviceProxy.transact(12, parcel);
        }
        handler.setResult(null);
    }

}
