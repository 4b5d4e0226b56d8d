package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

/**
 * Stand-in: Google Cast's RemoteMediaClient as the Kotlin files name it; hb.h_2 (the obfuscated name
 * of the same class, which holds the receiver state) is its subclass. load sends a queue (or one
 * media) to the receiver; its pending result gets a MediaChannelResult.
 */
public abstract class RemoteMediaClient {
    public abstract MediaQueue getMediaQueue();

    public abstract PendingResult<MediaChannelResult> load(MediaLoadRequestData loadRequestData);

    /** The result of a media request: its status and the receiver's media error, if any. */
    public interface MediaChannelResult extends Result {
        MediaError getMediaError();
    }
}
