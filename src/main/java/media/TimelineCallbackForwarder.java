/*
 * Relays timeline updates from a child media source up through a playlist source. Each new
 * timeline is stored in the shared playlist state. If no earlier timeline existed, or the earlier
 * one's j() returned zero, and the state is seekable, the period for the uid from n(0) is fetched
 * or created and prepared at position zero while holding a lock on that state. The playlist
 * listener and the wrapped caller are notified afterwards.
 */
package media;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.core.source.PlaylistMediaSource;
import com.bitmovin.player.core.source.PlaylistPeriods;

public final class TimelineCallbackForwarder implements MediaSource.MediaSourceCaller {
    public final PlaylistMediaSource playlistSource;
    public final MediaSource.MediaSourceCaller caller;

    public TimelineCallbackForwarder(PlaylistMediaSource playlistMediaSource, MediaSource.MediaSourceCaller mediaSourceCaller) {
        this.playlistSource = playlistMediaSource;
        this.caller = mediaSourceCaller;
    }

    @Override
    public final void v(MediaSource source, Timeline timeline) {
        PlaylistPeriods playlistPeriods = this.playlistSource.playlistState;
        Timeline previousTimeline = playlistPeriods.timeline;
        // This is stored before the check below, so the block reads the new timeline through
        // playlistPeriods.timeline.
        playlistPeriods.timeline = timeline;
        if (previousTimeline == null || previousTimeline.j() == 0) {
            synchronized (playlistPeriods) {
                if (playlistPeriods.seekable) {
                    Timeline currentTimeline = playlistPeriods.timeline;
                    if (currentTimeline == null) {
                        throw new IllegalStateException("Can not create a period for index, if no timeline is known");
                    }
                    Object periodUid = currentTimeline.n(0);
                    playlistPeriods.getOrCreatePeriod(periodUid).prepareInternal(0L);
                }
            }
        }
        this.playlistSource.listener.onSourceInfoRefreshed(this.playlistSource, timeline);
        // The playlist listener hears of the refresh before the wrapped caller does, and both
        // receive the playlist source rather than the child source that reported it.
        this.caller.v(this.playlistSource, timeline);
    }
}
