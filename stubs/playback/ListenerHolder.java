package playback;

/**
 * Stand-in: the media engine's PlaybackInfo as the merged listener events and the playback-info update read
 * it: state = playback state, the playing flags, the playing period and its start/current positions;
 * currentValue = isPlaying (ready, play when ready, not suppressed).
 */
public class ListenerHolder {
    public final int state;
    public boolean playWhenReady;
    public int playbackSuppressionReason;
    /** The period of an empty timeline, shared by every holder until a period is set. */
    public static final com.bitmovin.media3.exoplayer.source.MediaSource.MediaPeriodId PLACEHOLDER_PERIOD_ID =
            new com.bitmovin.media3.exoplayer.source.MediaSource.MediaPeriodId(new Object());

    public com.bitmovin.media3.exoplayer.source.MediaSource.MediaPeriodId periodId = PLACEHOLDER_PERIOD_ID;
    /** requestedContentPositionUs of the update. */
    public long startPositionUs;
    public long positionUs;

    public ListenerHolder(int state) {
        this.state = state;
    }

    public boolean currentValue() {
        return state == 3 && playWhenReady && playbackSuppressionReason == 0;
    }
}
