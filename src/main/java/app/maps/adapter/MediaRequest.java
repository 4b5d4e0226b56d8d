/*
 * Base for requests sent over a MediaChannel and delivered as pending results. execute() tells
 * status listeners a request is being sent unless silent, then calls the subclass's sendRequest()
 * while holding the channel lock. A zzao thrown there ends the request with a StatusResult of code
 * 2100. getCallback() creates one RequestCallback on first use and returns that same instance
 * afterwards.
 */
package app.maps.adapter;

import cast.internal.ResultCallback;

import com.google.android.gms.cast.internal.zzao;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import common.ApiResult;

import java.util.Objects;

public abstract class MediaRequest extends BasePendingResult {
    public final MediaChannel channel;
    public final boolean silent;

    public RequestCallback callback;

    public MediaRequest(MediaChannel channel, boolean skipListeners) {
        // No GoogleApiClient backs this result.
        super((GoogleApiClient) null);
        this.channel = channel;
        this.silent = skipListeners;
    }

    public final ResultCallback getCallback() {
        if (callback == null) {
            callback = new RequestCallback(this);
        }
        return callback;
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return new StatusResult(status);
    }

    public final void execute() {
        if (!silent) {
            for (MediaChannel.StatusListener listener : channel.statusCallbacks) {
                listener.onSendingRequest();
            }
            // Queue listeners are only checked for null here.
            for (MediaChannel.QueueListener listener : channel.queueCallbacks) {
                Objects.requireNonNull(listener);
            }
        }
        try {
            // Serializes sendRequest calls made through execute on the same channel.
            synchronized (channel.lock) {
                sendRequest();
            }
        } catch (zzao e) {
            setResult(new StatusResult(new Status(2100, null)));
        }
    }

    public abstract void sendRequest() throws zzao;
}
