package callbacks;

import com.bitmovin.player.core.playback.LocalSourceLoader;

/**
 * The track selector's callback into the playlist's local source loader; kind tells the callers'
 * cases of the merged callback apart (the playlist playback sets kind 2).
 */
public final class TrackSelectorCallback {
    public final LocalSourceLoader localSourceLoader;
    public final int kind;

    public TrackSelectorCallback(LocalSourceLoader localSourceLoader, int kind) {
        this.localSourceLoader = localSourceLoader;
        this.kind = kind;
    }
}
