package ads.ima.callbacks;

import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.e1_2;
import com.bitmovin.player.core.ads.u0_2;
import com.bitmovin.player.core.ads.w0_2;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.impl.r0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * IMA error callback bound to one ad item. It turns the IMA error into a player AdError event for
 * that item, along with its ad break.
 */
public final class AdErrorListener implements AdErrorEvent.AdErrorListener {
    public final e1_2 adItem;
    public final u0_2 owner;

    public AdErrorListener(u0_2 receiver, e1_2 adItemData) {
        this.owner = receiver;
        this.adItem = adItemData;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEvent adErrorEvent) {
        u0_2 imaAdPlayer = this.owner;
        e1_2 item = this.adItem;
        Intrinsics.checkNotNullParameter(imaAdPlayer, "this$0");
        Intrinsics.checkNotNullParameter(item, "$adItem");
        // While the owner's s is true, errors are dropped and no event is emitted.
        if (imaAdPlayer.s) {
            return;
        }
        w0_2 adEventTracker = imaAdPlayer.i;
        AdItem adItem = item.a;
        Intrinsics.checkNotNullExpressionValue(adItem, "adItem.adItem");
        AdError error = ((r0_2) adErrorEvent).a;
        Intrinsics.checkNotNullExpressionValue(error, "adErrorEvent.error");
        AdBreak adBreak = item.o;
        PlayerEvent.AdError errorEvent = new PlayerEvent.AdError(adItem, error.J.J, error.getMessage(), adBreak);
        // d is set and the event emitted under the tracker's lock, so no other tracker update can
        // run between the two.
        synchronized(adEventTracker) {
            adEventTracker.d = 2;
            adEventTracker.a.W(errorEvent);
        }
    }
}
