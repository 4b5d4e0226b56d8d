/*
 * Turns a cast status code into a RemotePlaybackFailed warning on the given emitter;
 * CastSessionManagerListener calls it only for non-zero codes.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.EventEmitter2;

public final class CastErrorReporter {
    public static final void reportError(EventEmitter2 eventEmitter, int errorCode) {
        // The errorCode goes through a_2.b with fixed text before and after it to form the
        // message; no other state is read.
        eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.RemotePlaybackFailed,
                androidx.constraintlayout.core.a_2.b("The cast session ended with an error code: ", errorCode,
                " See https://developers.google.com/android/reference/com/google/android/gms/cast/CastStatusCodes for details.")));
    }
}
