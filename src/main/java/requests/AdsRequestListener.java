package requests;

import com.bitmovin.player.core.ads.ImaAdsManager;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

/**
 * Content progress for the IMA ads requests of one ImaAdsManager: the content's playback time and
 * duration in milliseconds, or VIDEO_TIME_NOT_READY while the duration is unknown (-1).
 */
public final class AdsRequestListener implements ContentProgressProvider {
    public final ImaAdsManager owner;

    public AdsRequestListener(ImaAdsManager owner) {
        this.owner = owner;
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        double duration = owner.playbackStore.getDuration();
        if (duration == -1.0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        Double time = owner.store.getPlaybackState().playbackTime.getValue();
        double seconds = time == null ? 0.0 : time;
        return new VideoProgressUpdate((long) (seconds * 1000), (long) (duration * 1000));
    }
}
