/*
 * Connection class for the app set service, built by AppSetClientBuilder for each API connection.
 * It supplies the start action and descriptor used to bind, and reports the feature list and
 * minimum version to GmsClient. It also turns the bound IBinder into an AppSetServiceProxy.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.internal.ConnectionCallbacks;
import api.internal.OnConnectionFailedListener;
import appsetid.AppSetFeatures;
import common.Feature;
import common.internal.ClientSettings;
import common.internal.GmsClient;

public final class AppSetServiceClient extends GmsClient {

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.ALL;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        // Matches the version AppSetClient passes to its availability check, so both gates agree.
        return 212800000;
    }

    @Override
    @Nullable
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null. A same-process binder whose local interface is already an
        // AppSetServiceProxy is reused, and any other binder, including a remote one, is wrapped
        // in a new proxy.
        AppSetServiceProxy internal;
        if (iBinder == null) {
            internal = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            if (localInterface instanceof AppSetServiceProxy) {
                internal = (AppSetServiceProxy) localInterface;
            } else {
                internal = new AppSetServiceProxy(iBinder);
            }
        }
        return (IInterface) internal;
    }

    @NonNull
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @NonNull
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    public AppSetServiceClient(Context context, Looper looper, ClientSettings settings,
                               ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, 300, settings, callbacks, listener);
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
