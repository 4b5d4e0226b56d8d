/*
 * Requests an app set ID from a remote service through the GoogleApi task framework. The static
 * block wires one shared Api descriptor to AppSetClientBuilder, which builds the
 * AppSetServiceClient connection. getAppSetIdInfo first checks service availability. If that
 * passes, it submits a TaskApiCall whose remote step is AppSetIdRemoteCall; if not, it returns a
 * task that has already failed.
 */
package appset;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;

import api.internal.TaskApiCall;
import appsetid.AppSetFeatures;
import appsetid.AppSetIdInfo;
import calls.AppSetIdRemoteCall;
import common.ApiAvailability;
import common.Feature;
import tasks.Task;
import tasks.Tasks;

public final class AppSetClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    public final Context context;
    public final ApiAvailability availability;

    public static final Api<Api.ApiOptions.NoOptions> API;
    public static final AppSetClientBuilder CLIENT_BUILDER;

    static {
        // The key and the builder are created before API because the Api constructor takes both,
        // and every client instance shares this one API.
        Api.ClientKey appSetApiO = new Api.ClientKey<>();
        CLIENT_BUILDER = new AppSetClientBuilder();
        API = new Api<>("AppSet.API", CLIENT_BUILDER, appSetApiO);
    }

    public AppSetClient(Context context, ApiAvailability apiAvailability) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = apiAvailability;
    }

    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Only an availability result of 0 for 212800000 takes the remote path; this is the same
        // value AppSetServiceClient.getMinApkVersion returns. Any other result skips the
        // connection entirely.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) == 0) {
            TaskApiCall.Builder builder =
                new TaskApiCall.Builder<>();
            builder.features = new Feature[]{AppSetFeatures.APP_SET_ID};
            builder.execute = new AppSetIdRemoteCall(this);
            builder.autoResolveMissingFeatures = false;
            builder.methodKey = 27601;

            return this.e(0, builder.build());
        } else {
            // The failure is returned as a failed task carrying status 17, not thrown, so the
            // caller handles both outcomes through the task.
            return Tasks.forException(new ApiException(new Status(17, null)));
        }
    }
}
