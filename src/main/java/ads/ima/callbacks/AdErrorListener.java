/*
 * Relays IMA ad errors for one ad item to the player's event stream. Each listener is bound at
 * construction to an ImaAdPlayer and one AdItemHandler. onAdError takes the error's numeric code
 * and message and wraps them, with that item's AdItem and AdBreak, in a PlayerEvent.AdError. It
 * then sets the owner's AdEventTracker state to 2 and emits the event there.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdEventTracker;
import com.bitmovin.player.core.ads.AdItemHandler;
import com.bitmovin.player.core.ads.ImaAdPlayer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import kotlin.jvm.internal.Intrinsics;

public final class AdErrorListener implements AdErrorEvent.AdErrorListener {
    /**
     * The item this listener was created for; its AdItem and AdBreak fill the emitted error, not
     * the player's current item.
     */
    public final AdItemHandler adItem;
    public final ImaAdPlayer owner;

    public AdErrorListener(ImaAdPlayer receiver, AdItemHandler adItemData) {
        this.owner = receiver;
        this.adItem = adItemData;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEvent adErrorEvent) {
        ImaAdPlayer imaAdPlayer = this.owner;
        AdItemHandler item = this.adItem;
        // These Kotlin checks throw before any work is done if the owner or the item reference is
        // null.
        Intrinsics.checkNotNullParameter(imaAdPlayer, "this$0");
        Intrinsics.checkNotNullParameter(item, "$adItem");
        // While the owner is released, errors are dropped and no event is emitted.
        if (imaAdPlayer.released) {
            return;
        }
        AdEventTracker adEventTracker = imaAdPlayer.adBreakStateHolder;
        AdItem adItem = item.adItem;
        Intrinsics.checkNotNullExpressionValue(adItem, "adItem.adItem");
        // Only the numeric code from getErrorCodeNumber() and the message are copied into the
        // event, not the AdError object itself.
        AdError error = adErrorEvent.getError();
        Intrinsics.checkNotNullExpressionValue(error, "adErrorEvent.error");
        AdBreak adBreak = item.adBreak;
        PlayerEvent.AdError errorEvent = new PlayerEvent.AdError(adItem, error.getErrorCodeNumber(), error.getMessage(), adBreak);
        // The state is set and the event emitted under the tracker's lock, so no other tracker update can
        // run between the two.
        synchronized(adEventTracker) {
            adEventTracker.state = 2;
            adEventTracker.eventEmitter.emit(errorEvent);
        }
    }
}
