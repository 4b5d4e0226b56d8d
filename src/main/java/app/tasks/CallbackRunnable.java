/*
 * Runs one of three actions, chosen by type when run is called. Type 0 passes a TriggerEntry to
 * the dao's update. Type 1 hands an Auth0Exception to a RequestCallback's onFailure. Any other
 * type calls the listener's a with the observer's c(). The target and argument must match the
 * chosen type, or the casts in the helper throw ClassCastException.
 */
package app.tasks;

import com.auth0.android.Auth0Exception;
import com.bitmovin.media3.common.util.NetworkTypeObserver;

import app.bridge2.InteropUtils;
import callbacks.RequestCallback;
import store.TriggerDao;
import store.TriggerEntry;

public final class CallbackRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    private final void updateEntry() {
        DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
        TriggerEntry triggerEntry = (TriggerEntry)this.argument;
        TriggerDao dao = databaseHolder.dao;
        dao.update(triggerEntry);
    }

    private final void deliverFailure() {
        RequestCallback callback = (RequestCallback)this.target;
        Auth0Exception auth0Exception = (Auth0Exception)this.argument;
        // Both checks run before the callback, so a null callback or exception fails here and
        // onFailure is not reached.
        InteropUtils.checkParameterNotNull(callback, "$callback");
        InteropUtils.checkParameterNotNull(auth0Exception, "$uError");
        callback.onFailure(auth0Exception);
    }

    private final void notifyNetworkType() {
        NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver)this.target;
        NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener)this.argument;
        listener.a(networkTypeObserver.c());
    }

    @Override
    public final void run() {
        int kind = this.type;
        switch (kind) {
            case 0:
                {
                    this.updateEntry();
                    break;
                }
            case 1:
                this.deliverFailure();
                break;
            // Every value other than 0 and 1, for example 2 or -1, lands here.
            default:
                this.notifyNetworkType();
        }
    }
}
