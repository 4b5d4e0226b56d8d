/*
 * Runs one of three actions, chosen by type. Type 0 deletes the entries whose ids are in a list.
 * Type 1 runs request.b() and hands the outcome to request.e.b as a new runnable: a
 * PlaybackRunnable of type 1 for success, a CallbackRunnable of type 1 for failure. Any other type
 * calls the listener's T with the dispatcher's a and b. The callback is never invoked directly
 * here; delivery happens when the posted runnable runs.
 */
package app.tasks;

import com.auth0.android.Auth0Exception;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.List;

import app.bridge2.InteropUtils;
import callbacks.RequestCallback;
import store.TriggerDao;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    private final void deleteEntries() {
        DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
        // The argument is cast to a raw List and handed to the dao unchanged as the ids to delete.
        List list = (List)this.argument;
        TriggerDao dao = databaseHolder.dao;
        dao.deleteByIds(list);
    }
    
    private final void executeRequest() {
        com.auth0.android.request.internal.a_2 request = (com.auth0.android.request.internal.a_2)this.target;
        RequestCallback callback = (RequestCallback)this.argument;
        InteropUtils.checkParameterNotNull(request, "this$0");
        InteropUtils.checkParameterNotNull(callback, "$callback");
        // Only Auth0Exception is caught; any other exception from b() propagates out of run and
        // nothing is posted to the callback.
        try {
            Object object = request.b();
            // The posted PlaybackRunnable of type 1 calls callback.onSuccess with the object.
            request.e.b(new PlaybackRunnable(callback, object, 1));
            return;
        }
        catch (Auth0Exception auth0Exception) {
            // The posted CallbackRunnable of type 1 calls callback.onFailure with the exception.
            request.e.b(new CallbackRunnable(callback, auth0Exception, 1));
            return;
        }
    }
    
    private final void notifyDrmListener() {
        DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher)this.target;
        DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener)this.argument;
        drmSessionEventListener.T(eventDispatcher.a, eventDispatcher.b);
    }

    @Override
    public final void run() {
        int kind = this.type;
        switch (kind) {
            case 0:
                {
                    this.deleteEntries();
                    break;
                }
            case 1:
                this.executeRequest();
                break;
            default:
                // Every type other than 0 and 1 ends up here.
                this.notifyDrmListener();
        }
    }
}
