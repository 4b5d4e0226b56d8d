package ads.ima.callbacks;

import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.ads.d1_2;
import com.bitmovin.player.core.ads.e1_2;

/**
 * Starts one ad on the given player. Load, finished and error handlers are attached before z(...)
 * so events it raises are seen.
 */
public final class AdStartRunnable implements Runnable {

    public final com.bitmovin.player.core.a.e_2 player;

    public final d1_2 owner;

    public final e1_2 adItem;

    @Override
    public final void run() {
        com.bitmovin.player.core.a.e_2 wrapper = player;
        d1_2 adPlayer = owner;
        e1_2 item = adItem;
        z.c_2.g(wrapper, "$this_startAd");
        z.c_2.g(adPlayer, "this$0");
        z.c_2.g(item, "$adItem");
        SourceLoadHandler loadHandler = new SourceLoadHandler(adPlayer);
        wrapper.j0(jl.c0_2.a(SourceEvent.Load.class), loadHandler);
        AdPlaybackFinishedReference finishedReference = new AdPlaybackFinishedReference(adPlayer);
        wrapper.j0(jl.c0_2.a(PlayerEvent.PlaybackFinished.class), finishedReference);
        EventListener errorListener = item.s;
        z.c_2.f(errorListener, "adItem.playbackErrorListener");
        // The item's own error listener is registered through J.a0, unlike the two handlers above,
        // which go through j0.
        wrapper.J.a0(PlayerEvent.Error.class, errorListener);
        // d_4 must be a valid index into J, or this throws ArrayIndexOutOfBoundsException.
        wrapper.z(item.a.J[item.d_4].K);
    }

    public AdStartRunnable(com.bitmovin.player.core.a.e_2 player, d1_2 owner, e1_2 adItem) {
        this.player = player;
        this.owner = owner;
        this.adItem = adItem;
    }
}
