/*
 * Function object bound to a CastPlaybackController. When invoked, it stores whether the local
 * player is playing into wasPlayingBeforeCast and then pauses local playback, ignoring the event
 * argument.
 */
package cast;

import com.bitmovin.player.core.cast.CastPlaybackController;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnCastWaitingReference extends FunctionReferenceImpl implements il.l_2 {

    public OnCastWaitingReference(Object receiver) {
        super(1, receiver, CastPlaybackController.class, "onCastWaitingForDevice", "onCastWaitingForDevice(Lcom/bitmovin/player/api/event/PlayerEvent$CastWaitingForDevice;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        CastPlaybackController controller = (CastPlaybackController) this.receiver;
        // Read before pause() is called, so the stored flag reflects the state from before this
        // handler acted.
        controller.wasPlayingBeforeCast = controller.localPlayer.isPlaying();
        controller.localPlaybackService.pause();
        return Unit.INSTANCE;
    }
}
