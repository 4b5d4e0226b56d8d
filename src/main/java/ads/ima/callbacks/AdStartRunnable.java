/*
 * Posted through the ProgressiveAdPlayer's handler by LoadStatusListener once an item is LOADED.
 * Each run attaches new handlers to the wrapped player and then loads the source that the item
 * selects.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.ads.ProgressiveAdPlayer;
import com.bitmovin.player.core.factory.PlayerWrapper;
import com.bitmovin.player.core.ads.AdItemHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts one ad on the given player. Load, finished and error handlers are attached before load(...)
 * so events it raises are seen.
 */
public final class AdStartRunnable implements Runnable {

    public final PlayerWrapper player;

    public final ProgressiveAdPlayer owner;

    public final AdItemHandler adItem;

    @Override
    public final void run() {
        PlayerWrapper wrapper = player;
        ProgressiveAdPlayer adPlayer = owner;
        AdItemHandler item = adItem;
        // A null captured at construction throws here, before any listener is attached.
        Intrinsics.checkNotNullParameter(wrapper, "$this_startAd");
        Intrinsics.checkNotNullParameter(adPlayer, "this$0");
        Intrinsics.checkNotNullParameter(item, "$adItem");
        SourceLoadHandler loadHandler = new SourceLoadHandler(adPlayer);
        wrapper.addEventListener(jl.c0_2.a(SourceEvent.Load.class), loadHandler);
        AdPlaybackFinishedReference finishedReference = new AdPlaybackFinishedReference(adPlayer);
        // The finished handler ends the current ad through finishCurrentAd only while the ad
        // player reports it is playing.
        wrapper.addEventListener(jl.c0_2.a(PlayerEvent.PlaybackFinished.class), finishedReference);
        EventListener errorListener = item.getPlaybackErrorListener();
        Intrinsics.checkNotNullExpressionValue(errorListener, "adItem.playbackErrorListener");
        // The error listener is registered through wrapper.player.a0, keyed by the Error class,
        // and not through addEventListener like the two handlers above.
        wrapper.player.a0(PlayerEvent.Error.class, errorListener);
        // The source comes from adItem.sources at adBreakIndex, so that index must be within the
        // array or this throws ArrayIndexOutOfBoundsException.
        wrapper.load(item.adItem.sources[item.adBreakIndex].tag);
    }

    public AdStartRunnable(PlayerWrapper player, ProgressiveAdPlayer owner, AdItemHandler adItem) {
        this.player = player;
        this.owner = owner;
        this.adItem = adItem;
    }
}
