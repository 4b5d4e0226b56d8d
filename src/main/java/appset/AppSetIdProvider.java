/*
 * Entry point for callers that pairs an AppSetClient with the process-wide AppSetStorage.
 * fetchAppSetId runs the remote request and then AppSetIdContinuation, which receives this
 * provider and with it both fields.
 */
package appset;

import android.content.Context;

import appsetid.AppSetIdInfo;
import calls.AppSetIdContinuation;
import common.ApiAvailability;
import tasks.Task;

public final class AppSetIdProvider {

    public final AppSetClient client;
    public final AppSetStorage store;

    public AppSetIdProvider(Context context) {
        ApiAvailability availability = ApiAvailability.INSTANCE;
        this.client = new AppSetClient(context, availability);
        AppSetStorage storage;
        // the storage is shared and created lazily on first use
        synchronized (AppSetStorage.class) {
            if (AppSetStorage.instance == null) {
                AppSetStorage.instance = new AppSetStorage(context.getApplicationContext());
            }
            storage = AppSetStorage.instance;
        }
        this.store = storage;
    }

    public final Task<AppSetIdInfo> fetchAppSetId() {
        return this.client.getAppSetIdInfo().continueWithTask(new AppSetIdContinuation(this));
    }
}
