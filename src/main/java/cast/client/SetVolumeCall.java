/*
 * Sends a requested volume level to the device controller together with the client's current
 * volume and mute flag, then completes the task with null.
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

import java.util.Objects;

public final class SetVolumeCall implements RemoteOperation {

    public final CastClientImpl session;
    public final double volume;

    public SetVolumeCall(CastClientImpl session, double volume) {
        this.session = session;
        this.volume = volume;
    }

    @Override
    public final void execute(Object clientContext, Object taskHandler) {
        CastClientImpl castClient = this.session;
        double level = this.volume;
        ClientContext context = (CastServiceClient) clientContext;
        TaskHandler handler = (TaskHandler) taskHandler;
        // A null session throws NullPointerException before any parcel is obtained.
        Objects.requireNonNull(castClient);
        BaseProxy deviceProxy = (CastDeviceControllerProxy) context.getClient();
        double currentVolume = castClient.volume;
        int muted = castClient.muted ? 1 : 0;
        Parcel parcel = deviceProxy.obtainParcel();
        // Order is requested level, current volume, then mute as int. Example: level 0.5, current
        // 0.3, not muted writes 0.5, 0.3, 0.
        parcel.writeDouble(level);
        parcel.writeDouble(currentVolume);
        int flags = ParcelUtil.FLAGS;
        parcel.writeInt(muted);
        deviceProxy.transact(7, parcel);
        handler.setResult(null);
    }

}
