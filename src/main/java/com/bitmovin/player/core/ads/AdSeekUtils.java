/*
 * seekToAdPosition moves playback past the stretch of content an ad item replaces, then runs the
 * callback. It uses a time shift on live streams and a seek otherwise. postPlayerTask posts a
 * pause to a handler.
 */
package com.bitmovin.player.core.ads;

import android.os.Handler;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.playback.PlaybackController2;

import kotlin.jvm.internal.Intrinsics;

public final class AdSeekUtils {
    
    // Moves playback past the content replaced by the ad, then runs the callback.
    public static final void seekToAdPosition(AdItemHandler adItemHandler, PlaybackStateHolder store, TimeShiftController timeService, PlaybackController2 playbackService, kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(timeService, "timeService");
        Intrinsics.checkNotNullParameter(playbackService, "playbackService");
        AdItem adItem = adItemHandler.adItem;
        Double skipDuration;
        // With no ad item, a null contentSkipDuration, or one that is zero or negative, nothing
        // moves and the callback does not run.
        if (adItem != null) {
            skipDuration = adItem.contentSkipDuration;
        } else {
            skipDuration = null;
        }
        if (skipDuration != null) {
            double doubleValue = skipDuration;
            double d = 0.0d;
            if (!(doubleValue <= 0.0d)) {
                if (playbackService.isLive()) {
                    double timeShift = timeService.getTimeShift();
                    // Live example: skip 30 with time shift -50 gives -20, which is used as is;
                    // with shift -10 the sum 20 is above 0, so 0 is used.
                    double target = skipDuration + timeShift;
                    playbackService.timeShiftTo(!(target > 0.0d) ? target : d);
                } else {
                    double resolvedBreakStartTime = adItemHandler.resolveBreakTime(timeService.getDuration());
                    double d2 = skipDuration + resolvedBreakStartTime;
                    // Seeks forward only: a break start of 60 and a skip of 30 give 90, and the
                    // seek is skipped if playback is already at 95.
                    if (d2 > ((Number) store.getPlaybackState().playbackTime.getValue()).doubleValue()) {
                        playbackService.seekTo(d2);
                    }
                }
                // Runs in both branches, even when the on-demand seek was skipped.
                function0.invoke();
            }
        }
    }

    public static final void postPlayerTask(Player player, Handler handler) {
        // Pauses the ad player on the handler's thread.
        handler.post(player::pause);
    }
}
