/*
 * Function-reference wrapper bound to an AdPlayerView receiver. Its metadata names
 * onAdPlayerVideoSizeChanged, but invoke sets the receiver's aspectLayout aspect ratio directly
 * from the event's d field and returns Unit.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdPlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AdVideoSizeChangedHandler extends FunctionReferenceImpl implements Function1 {
    public AdVideoSizeChangedHandler(Object obj) {
        super(1, obj, AdPlayerView.class, "onAdPlayerVideoSizeChanged", "onAdPlayerVideoSizeChanged(Lcom/bitmovin/player/api/event/PlayerEvent$VideoSizeChanged;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a VideoSizeChanged fails this cast, and a null one fails the
        // check below.
        PlayerEvent.VideoSizeChanged videoSizeChanged = (PlayerEvent.VideoSizeChanged) obj;
        Intrinsics.checkNotNullParameter(videoSizeChanged, "p0");
        ((AdPlayerView) this.receiver).aspectLayout.setAspectRatio(videoSizeChanged.d);
        return Unit.INSTANCE;
    }
}
