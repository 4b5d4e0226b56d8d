package calls;

import com.google.android.gms.common.api.ApiException;

import appset.AppSetIdProvider;
import tasks.DispatchListener;
import tasks.Task;

/**
 * Stand-in: play-services-appset's continuation after the service call: a success passes on; an
 * ApiException of status 17 (service unavailable or too old) falls back to the local store; any
 * other failure passes on.
 */
public final class AppSetIdContinuation implements DispatchListener {
    private final AppSetIdProvider provider;

    public AppSetIdContinuation(AppSetIdProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            return task;
        }
        Exception error = task.getException();
        if (error instanceof ApiException && ((ApiException) error).getStatusCode() == 17) {
            return provider.store.getAppSetIdInfo();
        }
        return task;
    }
}
