/*
 * Factory that the shared AppSetClient.API uses to create the connection object. It ignores the
 * NoOptions argument and passes the context, looper, settings and both callbacks on to
 * AppSetServiceClient.
 */
package appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import api.internal.ConnectionCallbacks;
import api.internal.OnConnectionFailedListener;
import common.internal.ClientSettings;

public final class AppSetClientBuilder extends Api.AbstractClientBuilder<Api.ApiOptions.NoOptions> {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks,
                        OnConnectionFailedListener listener) {
        return new AppSetServiceClient(context, looper, settings, callbacks, listener);
    }
}
