/*
 * Wraps a bound call on an AdPlayerView as a one-argument function; each VideoSizeChanged event
 * resets that view's frame aspect ratio.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSizeChangedHandler extends FunctionReferenceImpl implements il.l_2 {
    public VideoSizeChangedHandler(Object obj) {
        super(1, obj, AdPlayerView.class, "onAdPlayerVideoSizeChanged", "onAdPlayerVideoSizeChanged(Lcom/bitmovin/player/api/event/PlayerEvent$VideoSizeChanged;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        PlayerEvent.VideoSizeChanged videoSizeChanged = (PlayerEvent.VideoSizeChanged) p0;
        Intrinsics.checkNotNullParameter(videoSizeChanged, "p0");
        ((AdPlayerView)this.receiver).aspectLayout.setAspectRatio(videoSizeChanged.d);
        return Unit.INSTANCE;
    }
}
