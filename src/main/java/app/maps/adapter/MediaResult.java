/*
 * Holder pairing a request's Status with a MediaError that may be null, both returned unchanged
 * through the ResultProvider getters.
 */
package app.maps.adapter;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

public final class MediaResult implements MediaChannel.ResultProvider {
    public final Status status;
    /**
     * Null is allowed here, so callers must check before use.
     */
    @Nullable
    public final MediaError mediaError;

    public MediaResult(Status status, @Nullable MediaError mediaError) {
        this.status = status;
        this.mediaError = mediaError;
    }

    @Nullable
    @Override
    public final MediaError getMediaError() {
        return mediaError;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
