package api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskHandler;

/** Stand-in: play-services TaskUtil.setResultOrApiException (success status: the result; else an ApiException). */
public final class PlaybackEngine {
    private PlaybackEngine() {
    }

    public static <T> void setResultOrApiException(Status status, T result, TaskHandler<T> source) {
        Status checked = status != null ? status : new Status(8, "missing status");
        if (checked.isSuccess()) {
            source.setResult(result);
        } else {
            // Always a plain ApiException; the library sets ResolvableApiException for resolvable
            // statuses.
            source.setException(new ApiException(checked));
        }
    }
}
