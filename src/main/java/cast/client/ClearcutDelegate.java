/*
 * Two kinds of use share the same two fields. With a Context, the constructor reads the
 * clearcut-enabled flag and, if it is set, loads a clearcut logger through DynamiteLoader,
 * initializes it and marks enabled. The two-argument constructor instead stores a cast client and
 * a flag. execute expects that client in target: it writes the flag together with the client's
 * volume and mute state to the device controller, then completes the task with null.
 */
package cast.client;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcgw;

import adcore.ClearcutConfig;
import adcore.ClearcutLogger;
import adcore.DynamiteLoader;
import adcore.FlagKey;
import adcore.FlagRegistry;

import ads.StringKeys;
import api.RemoteOperation;
import binder.BaseProxy;
import binder.ParcelUtil;
import cast.internal.CastDeviceControllerProxy;
import cast.internal.CastServiceClient;
import common.ClientContext;
import dynamic.ObjectWrapperUtil;
import logging.Logger;
import tasks.TaskHandler;

import java.util.Objects;

public final class ClearcutDelegate implements RemoteOperation {

    public Object target;
    public boolean enabled;

    public ClearcutDelegate(Context context) {
        // Configuration is initialized before the flag is read from the shared registry.
        ClearcutConfig.init(context);
        FlagKey flag = ClearcutConfig.CLEARCUT_ENABLED;
        if (FlagRegistry.INSTANCE.flagStore.get(flag).booleanValue()) {
            try {
                target = (ClearcutLogger) DynamiteLoader.loadCreator(context, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", StringKeys.CLEARCUT_MODULE);
                ObjectWrapperUtil.ensureLoaded(context);
                ((ClearcutLogger) target).init(new ObjectWrapperUtil<>(context));
                // enabled becomes true only on this path. When the flag is off, it stays false.
                enabled = true;
                return;
            } catch (zzcgw | RemoteException | NullPointerException e) {
                Logger.warn("Cannot dynamite load clearcut");
                return;
            }
        }
    }

    @Override
    public final void execute(Object clientContext, Object taskHandler) {
        CastClientImpl castClient = (CastClientImpl) target;
        int enabledFlag = enabled ? 1 : 0;
        ClientContext context = (CastServiceClient) clientContext;
        TaskHandler handler = (TaskHandler) taskHandler;
        // Throws NullPointerException when target is null, as it is after the no-argument
        // constructor.
        Objects.requireNonNull(castClient);
        BaseProxy proxy = (CastDeviceControllerProxy) context.getClient();
        double volume = castClient.volume;
        int muted = castClient.muted ? 1 : 0;
        Parcel parcel = proxy.obtainParcel();
        int flags = ParcelUtil.FLAGS;
        // Booleans travel as ints 1 or 0. Writes go in the order enabled, volume, muted, and the
        // receiving side must read them in that order.
        parcel.writeInt(enabledFlag);
        parcel.writeDouble(volume);
        parcel.writeInt(muted);
        proxy.transact(8, parcel);
        handler.setResult(null);
    }

    public ClearcutDelegate() {}

    public ClearcutDelegate(CastClientImpl castClient, boolean enabled) {
        target = castClient;
        this.enabled = enabled;
    }

}
