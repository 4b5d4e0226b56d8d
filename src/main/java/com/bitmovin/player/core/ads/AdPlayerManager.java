/*
 * Fans player commands out to ad players keyed by source type. skip, pause, play and release reach
 * every player, while attach goes only to the player matching the item's current source type.
 * isPlaying reports whether any player is playing.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.EventEmitter2;

import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdPlayerManager implements AdBreakPlayer {
    
    /**
     * Players keyed by source type; the map passed in is cast and kept, not copied.
     */
    public final Map<AdSourceType, AdBreakPlayer> players;
    
    public final EventEmitter2 eventEmitter;

    public AdPlayerManager(Map<AdSourceType, ? extends AdBreakPlayer> map, EventEmitter2 eventEmitter) {
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.players = (Map<AdSourceType, AdBreakPlayer>) map;
        this.eventEmitter = eventEmitter;
    }

    @Override // com.bitmovin.player.core.ads.AdBreakPlayer
    public void skip() {
        // Every player is told to skip, including ones that never get an ad.
        for (AdBreakPlayer adBreakPlayer : this.players.values()) {
            adBreakPlayer.skip();
        }
    }

    @Override // com.bitmovin.player.core.ads.AdBreakPlayer
    public void attach(AdItemHandler adItemHandler) {
        // The type comes from the item's current source index, so the chosen player follows any
        // waterfall step already taken.
        AdBreakPlayer playerFor = this.players.get(AdSourceUtils.getAdSourceType(adItemHandler));
        // When no player is registered for the type, a warning is emitted and logged and nothing
        // is attached. This includes Unknown for an item without sources, unless a player is
        // mapped to it.
        if (playerFor == null) {
            String str = "No ad player registered for ad type "+(AdSourceUtils.getAdSourceType(adItemHandler))+".";
            this.eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, str));
            AdPlayerLogs.LOGGER.error(str);
            return;
        }
        playerFor.attach(adItemHandler);
    }

    @Override // com.bitmovin.player.core.ads.AdBreakPlayer
    public boolean isPlaying() {
        Collection<AdBreakPlayer> values = this.players.values();
        // An empty map gives false; otherwise the loop returns true at the first player that
        // reports playing, without asking the rest.
        if (!(values instanceof Collection) || !values.isEmpty()) {
            for (AdBreakPlayer adBreakPlayer : values) {
                if (adBreakPlayer.isPlaying()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // com.bitmovin.player.core.ads.AdBreakPlayer
    public void pause() {
        // Pause goes to every player, not only the one holding the current ad.
        for (AdBreakPlayer adBreakPlayer : this.players.values()) {
            adBreakPlayer.pause();
        }
    }

    @Override // com.bitmovin.player.core.ads.AdBreakPlayer
    public void play() {
        for (AdBreakPlayer adBreakPlayer : this.players.values()) {
            adBreakPlayer.play();
        }
    }

    @Override // com.bitmovin.player.core.ads.AdBreakPlayer
    public void release() {
        for (AdBreakPlayer adBreakPlayer : this.players.values()) {
            adBreakPlayer.release();
        }
    }
}
