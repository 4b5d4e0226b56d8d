/*
 * A one-argument function for an ImaAdPlayer. It wraps a message string in a PlayerEvent.Warning
 * with code AdvertisingGeneral and emits it on the player's event emitter.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.ImaAdPlayer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdvertisingWarningHandler extends Lambda implements il.l_2 {

    public final ImaAdPlayer owner;

    @Override
    public final Object invoke(Object arg) {
        String it = (String) arg;
        // A null message throws here, so no warning is emitted for it.
        Intrinsics.checkNotNullParameter(it, "it");
        owner.getEventEmitter().emit(new PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, it));
        return Unit.INSTANCE;
    }

    public AdvertisingWarningHandler(ImaAdPlayer owner) {
        super(1);
        this.owner = owner;
    }
}
