/*
 * Sends a SKIP_AD message on the channel's cast session, then registers the new request id with
 * the session's skip-ad tracker together with this request's callback.
 */
package app.maps.adapter;

import cast.internal.CastSession;
import cast.internal.ResultCallback;

import com.google.android.gms.cast.internal.zzao;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkipAdRequest extends MediaRequest {
    /**
     * Holds the same channel passed to the superclass.
     */
    public final MediaChannel channel;

    public SkipAdRequest(MediaChannel channel) {
        super(channel, false);
        this.channel = channel;
    }

    @Override
    public final void sendRequest() throws zzao {
        CastSession session = this.channel.session;
        ResultCallback resultCallback = this.getCallback();
        // With no session this throws before any request id is taken.
        Objects.requireNonNull(session);

        JSONObject jsonObj = new JSONObject();
        long requestId = session.nextRequestId();

        try {
            jsonObj.put("requestId", requestId);
            jsonObj.put("type", "SKIP_AD");
            jsonObj.put("mediaSessionId", session.getMediaSessionId());
        } catch (JSONException exception) {
            session.logger.error(String.format(Locale.ROOT, "Error creating SkipAd message: %s", exception.getMessage()));
        }

        session.sendMessage(jsonObj.toString(), requestId);
        session.skipAdTracker.track(requestId, resultCallback);
    }
}
