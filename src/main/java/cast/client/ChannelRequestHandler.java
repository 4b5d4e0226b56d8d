/*
 * One class serves three callback roles through two untyped fields, so what the fields hold
 * depends on which method runs. execute reads them as a cast client and a string message;
 * handleBatch reads the first as a component map. execute checks the connection, sends the message
 * to the device controller, and then claims the client's single pending-request slot for its task
 * handler.
 */
package cast.client;

import android.os.Parcel;
import android.util.SparseArray;

import adcore.BatchHandler;
import adcore.Component;
import adcore.ComponentMap;
import adcore.IndexedKeys;
import adcore.ResultSink;
import adcore.ServiceRecord;
import api.RemoteOperation;
import binder.BaseProxy;
import cast.internal.CastDeviceControllerProxy;
import cast.internal.CastServiceClient;
import common.ClientContext;
import tasks.TaskHandler;

import java.util.Objects;

public final class ChannelRequestHandler implements RemoteOperation, BatchHandler, ResultSink {

    public final Object session;
    public final Object message;

    public ChannelRequestHandler(Object session, Object message) {
        this.session = session;
        this.message = message;
    }

    @Override
    public final void execute(Object clientContext, Object taskHandler) {
        CastClientImpl castClient = (CastClientImpl) session;
        String str = (String) message;
        ClientContext context = (CastServiceClient) clientContext;
        TaskHandler handler = (TaskHandler) taskHandler;
        // The connection is checked before any parcel is obtained or sent.
        castClient.ensureConnection();
        BaseProxy deviceProxy = (CastDeviceControllerProxy) context.getClient();
        Parcel parcel = deviceProxy.obtainParcel();
        parcel.writeString(str);
        deviceProxy.transact(5, parcel);
        // Only one request task may be pending. If requestTask is already set, the new handler
        // fails with error 2001 and the earlier one is kept. The message has been transacted in
        // either case.
        synchronized (castClient.requestLock) {
            if (castClient.requestTask != null) {
                handler.setException(CastClientImpl.error(2001));
            } else {
                castClient.requestTask = handler;
            }
        }
    }

    @Override
    public final void handleBatch(Object object, IndexedKeys indexedKeys) {
        ComponentMap componentMap = (ComponentMap) session;
        ServiceRecord record = (ServiceRecord) object;
        SparseArray<Component> sparseArray = componentMap.components;
        SparseArray sparseArray2 = new SparseArray<>(indexedKeys.size());
        // Each key in indexedKeys must map to a component, because a missing one makes
        // requireNonNull throw. Found components are copied under the same key into an array sized
        // to the key count.
        for (int index = 0; index < indexedKeys.size(); index++) {
            int num = indexedKeys.keyAt(index);
            Component component = sparseArray.get(num);
            Objects.requireNonNull(component);
            sparseArray2.append(num, component);
        }
    }

    @Override
    public final void onRecord(Object o) {
        ServiceRecord record = (ServiceRecord) o;
    }
}
