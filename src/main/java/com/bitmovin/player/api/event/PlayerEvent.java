package com.bitmovin.player.api.event;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.data.CastPayload;
import com.bitmovin.player.api.event.data.ImpressionData;
import com.bitmovin.player.api.event.data.LicenseData;
import com.bitmovin.player.api.event.data.SeekPosition;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.ui.ScalingMode;

/** Events of the player; each kind is a nested class. */
public abstract class PlayerEvent extends Event {
    PlayerEvent() {
    }

    /** The player became active (a playlist was loaded). */
    public static final class Active extends PlayerEvent {
        public Active() {
        }
    }

    /** The player became inactive (its playlist was unloaded). */
    public static final class Inactive extends PlayerEvent {
        public Inactive() {
        }
    }

    /** The player was destroyed. */
    public static final class Destroy extends PlayerEvent {
        public Destroy() {
        }
    }

    /** The player is ready to play. */
    public static final class Ready extends PlayerEvent {
        public Ready() {
        }
    }

    /** The first video frame was rendered. */
    public static final class RenderFirstFrame extends PlayerEvent {
        public RenderFirstFrame() {
        }
    }

    /** Playback reached the end. */
    public static final class PlaybackFinished extends PlayerEvent {
        public PlaybackFinished() {
        }
    }

    /** A seek finished. */
    public static final class Seeked extends PlayerEvent {
        public Seeked() {
        }
    }

    /** A time shift finished. */
    public static final class TimeShifted extends PlayerEvent {
        public TimeShifted() {
        }
    }

    /** Playback stalled because the buffer ran empty. */
    public static final class StallStarted extends PlayerEvent {
        public StallStarted() {
        }
    }

    /** Playback resumed after a stall. */
    public static final class StallEnded extends PlayerEvent {
        public StallEnded() {
        }
    }

    /** The player was muted. */
    public static final class Muted extends PlayerEvent {
        public Muted() {
        }
    }

    /** The player was unmuted. */
    public static final class Unmuted extends PlayerEvent {
        public Unmuted() {
        }
    }

    /** The time-shift position fell out of the live DVR window. */
    public static final class DvrWindowExceeded extends PlayerEvent {
        public DvrWindowExceeded() {
        }
    }

    /** The view entered fullscreen. */
    public static final class FullscreenEnter extends PlayerEvent {
        public FullscreenEnter() {
        }
    }

    /** The view left fullscreen. */
    public static final class FullscreenExit extends PlayerEvent {
        public FullscreenExit() {
        }
    }

    /** Fullscreen became available. */
    public static final class FullscreenEnabled extends PlayerEvent {
        public FullscreenEnabled() {
        }
    }

    /** Fullscreen became unavailable. */
    public static final class FullscreenDisabled extends PlayerEvent {
        public FullscreenDisabled() {
        }
    }

    /** The view entered picture-in-picture. */
    public static final class PictureInPictureEnter extends PlayerEvent {
        public PictureInPictureEnter() {
        }
    }

    /** The view left picture-in-picture. */
    public static final class PictureInPictureExit extends PlayerEvent {
        public PictureInPictureExit() {
        }
    }

    /** A cast device became available. */
    public static final class CastAvailable extends PlayerEvent {
        public CastAvailable() {
        }
    }

    /** Playback on the cast device paused. */
    public static final class CastPaused extends PlayerEvent {
        public CastPaused() {
        }
    }

    /** Playback on the cast device is playing. */
    public static final class CastPlaying extends PlayerEvent {
        public CastPlaying() {
        }
    }

    /** Playback on the cast device finished. */
    public static final class CastPlaybackFinished extends PlayerEvent {
        public CastPlaybackFinished() {
        }
    }

    /** Casting is being started. */
    public static final class CastStart extends PlayerEvent {
        public CastStart() {
        }
    }

    /** Casting stopped. */
    public static final class CastStopped extends PlayerEvent {
        public CastStopped() {
        }
    }

    /** The playback time on the cast device was updated. */
    public static final class CastTimeUpdated extends PlayerEvent {
        public CastTimeUpdated() {
        }
    }

    /** The VR viewing direction is changing. */
    public static final class VrViewingDirectionChange extends PlayerEvent {
        public VrViewingDirectionChange() {
        }
    }

    /** The VR viewing direction changed. */
    public static final class VrViewingDirectionChanged extends PlayerEvent {
        public VrViewingDirectionChanged() {
        }
    }

    /** Playback was requested, at the given time in seconds. */
    public static final class Play extends PlayerEvent {
        public final double time;
        /** Same value as time. */
        public final double b_4;

        public Play(double time) {
            this.time = time;
            this.b_4 = time;
        }

        public double getTime() {
            return this.time;
        }
    }

    /** Playback paused, at the given time in seconds. */
    public static final class Paused extends PlayerEvent {
        public final double time;
        /** Same value as time. */
        public final double b_4;

        public Paused(double time) {
            this.time = time;
            this.b_4 = time;
        }

        public double getTime() {
            return this.time;
        }
    }

    /** Playback started, at the given time in seconds. */
    public static final class Playing extends PlayerEvent {
        public final double time;
        /** Same value as time. */
        public final double b_4;

        public Playing(double time) {
            this.time = time;
            this.b_4 = time;
        }

        public double getTime() {
            return this.time;
        }
    }

    /** The playback time changed; time in seconds. */
    public static final class TimeChanged extends PlayerEvent {
        public final double time;
        /** Same value as time. */
        public final double b_4;

        public TimeChanged(double time) {
            this.time = time;
            this.b_4 = time;
        }

        public double getTime() {
            return this.time;
        }
    }

    /** A seek started, from one position to another. */
    public static final class Seek extends PlayerEvent {
        public final SeekPosition from;
        public final SeekPosition to;

        public Seek(SeekPosition from, SeekPosition to) {
            this.from = from;
            this.to = to;
        }

        public SeekPosition getFrom() {
            return this.from;
        }

        public SeekPosition getTo() {
            return this.to;
        }
    }

    /** A time shift started; position and target in seconds. */
    public static final class TimeShift extends PlayerEvent {
        public final double position;
        public final double target;

        public TimeShift(double position, double target) {
            this.position = position;
            this.target = target;
        }

        public double getPosition() {
            return this.position;
        }

        public double getTarget() {
            return this.target;
        }
    }

    /** A player warning with its code and message. */
    public static final class Warning extends PlayerEvent {
        public final PlayerWarningCode code;
        public final String message;

        public Warning(PlayerWarningCode code, String message) {
            this.code = code;
            this.message = message;
        }

        public PlayerWarningCode getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }
    }

    /** A player error with its code, message and optional data (often the cause). */
    public static final class Error extends PlayerEvent implements ErrorEvent {
        public final PlayerErrorCode code;
        /** Same value as code. */
        public final PlayerErrorCode b_4;
        public final String message;
        /** Same value as message. */
        public final String c;
        public final Object data;

        public Error(PlayerErrorCode code, String message, Object data) {
            this.code = code;
            this.b_4 = code;
            this.message = message;
            this.c = message;
            this.data = data;
        }

        @Override
        public PlayerErrorCode getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        public Object getData() {
            return this.data;
        }
    }

    /** An informational player message. */
    public static final class Info extends PlayerEvent {
        public final String message;

        public Info(String message) {
            this.message = message;
        }

        public String getMessage() {
            return this.message;
        }
    }

    /** Timed metadata reached during playback, with its type. */
    public static final class Metadata extends PlayerEvent {
        public final com.bitmovin.player.api.metadata.Metadata metadata;
        public final String type;

        public Metadata(com.bitmovin.player.api.metadata.Metadata metadata, String type) {
            this.metadata = metadata;
            this.type = type;
        }

        public com.bitmovin.player.api.metadata.Metadata getMetadata() {
            return this.metadata;
        }

        public String getType() {
            return this.type;
        }
    }

    /** A subtitle cue became active. */
    public static final class CueEnter extends PlayerEvent {
        public final Cue cue;

        public CueEnter(Cue cue) {
            this.cue = cue;
        }

        public Cue getCue() {
            return this.cue;
        }
    }

    /** A subtitle cue became inactive. */
    public static final class CueExit extends PlayerEvent {
        public final Cue cue;

        public CueExit(Cue cue) {
            this.cue = cue;
        }

        public Cue getCue() {
            return this.cue;
        }
    }

    /** The video size changed; aspectRatio is width over height of a pixel. */
    public static final class VideoSizeChanged extends PlayerEvent {
        public final int width;
        public final int height;
        public final float aspectRatio;
        /** Same value as aspectRatio. */
        public final float d;

        public VideoSizeChanged(int width, int height, float aspectRatio) {
            this.width = width;
            this.height = height;
            this.aspectRatio = aspectRatio;
            this.d = aspectRatio;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        public float getAspectRatio() {
            return this.aspectRatio;
        }
    }

    /** Video frames were dropped; elapsedTime in seconds. */
    public static final class DroppedVideoFrames extends PlayerEvent {
        public final int droppedFrames;
        public final double elapsedTime;

        public DroppedVideoFrames(int droppedFrames, double elapsedTime) {
            this.droppedFrames = droppedFrames;
            this.elapsedTime = elapsedTime;
        }

        public int getDroppedFrames() {
            return this.droppedFrames;
        }

        public double getElapsedTime() {
            return this.elapsedTime;
        }
    }

    /** Playback moved from one source of the playlist to another. */
    public static final class PlaylistTransition extends PlayerEvent {
        public final Source from;
        /** Same value as from. */
        public final Source b_4;
        public final Source to;
        /** Same value as to. */
        public final Source c;

        public PlaylistTransition(Source from, Source to) {
            this.from = from;
            this.b_4 = from;
            this.to = to;
            this.c = to;
        }

        public Source getFrom() {
            return this.from;
        }

        public Source getTo() {
            return this.to;
        }
    }

    /** A source was added to the playlist at the given index. */
    public static final class SourceAdded extends PlayerEvent {
        public final Source source;
        /** Same value as source. */
        public final Source b_4;
        public final int index;
        /** Same value as index. */
        public final int c;

        public SourceAdded(Source source, int index) {
            this.source = source;
            this.b_4 = source;
            this.index = index;
            this.c = index;
        }

        public Source getSource() {
            return this.source;
        }

        public int getIndex() {
            return this.index;
        }
    }

    /** A source was removed from the playlist at the given index. */
    public static final class SourceRemoved extends PlayerEvent {
        public final Source source;
        /** Same value as source. */
        public final Source b_4;
        public final int index;
        /** Same value as index. */
        public final int c;

        public SourceRemoved(Source source, int index) {
            this.source = source;
            this.b_4 = source;
            this.index = index;
            this.c = index;
        }

        public Source getSource() {
            return this.source;
        }

        public int getIndex() {
            return this.index;
        }
    }

    /** The audio quality being played changed. */
    public static final class AudioPlaybackQualityChanged extends PlayerEvent {
        public final AudioQuality sourceQuality;
        public final AudioQuality targetQuality;

        public AudioPlaybackQualityChanged(AudioQuality sourceQuality, AudioQuality targetQuality) {
            this.sourceQuality = sourceQuality;
            this.targetQuality = targetQuality;
        }

        public AudioQuality getSourceQuality() {
            return this.sourceQuality;
        }

        public AudioQuality getTargetQuality() {
            return this.targetQuality;
        }
    }

    /** The video quality being played changed. */
    public static final class VideoPlaybackQualityChanged extends PlayerEvent {
        public final VideoQuality sourceQuality;
        public final VideoQuality targetQuality;

        public VideoPlaybackQualityChanged(VideoQuality sourceQuality, VideoQuality targetQuality) {
            this.sourceQuality = sourceQuality;
            this.targetQuality = targetQuality;
        }

        public VideoQuality getSourceQuality() {
            return this.sourceQuality;
        }

        public VideoQuality getTargetQuality() {
            return this.targetQuality;
        }
    }

    /** The scaling mode of the view changed. */
    public static final class ScalingModeChanged extends PlayerEvent {
        public final ScalingMode from;
        public final ScalingMode to;

        public ScalingModeChanged(ScalingMode from, ScalingMode to) {
            this.from = from;
            this.to = to;
        }

        public ScalingMode getFrom() {
            return this.from;
        }

        public ScalingMode getTo() {
            return this.to;
        }
    }

    /** VR stereo mode was switched on or off. */
    public static final class VrStereoChanged extends PlayerEvent {
        public final boolean stereo;

        public VrStereoChanged(boolean stereo) {
            this.stereo = stereo;
        }

        public boolean getStereo() {
            return this.stereo;
        }
    }

    /** Picture-in-picture became available or unavailable. */
    public static final class PictureInPictureAvailabilityChanged extends PlayerEvent {
        public final boolean isPictureInPictureAvailable;

        public PictureInPictureAvailabilityChanged(boolean isPictureInPictureAvailable) {
            this.isPictureInPictureAvailable = isPictureInPictureAvailable;
        }

        public boolean isPictureInPictureAvailable() {
            return this.isPictureInPictureAvailable;
        }
    }

    /** Casting started on the named device. */
    public static final class CastStarted extends PlayerEvent {
        public final String deviceName;
        /** Same value as deviceName. */
        public final String b_4;

        public CastStarted(String deviceName) {
            this.deviceName = deviceName;
            this.b_4 = deviceName;
        }

        public String getDeviceName() {
            return this.deviceName;
        }
    }

    /** Casting waits for a device to be chosen. */
    public static final class CastWaitingForDevice extends PlayerEvent {
        public final CastPayload castPayload;
        /** Same value as castPayload. */
        public final CastPayload b_4;

        public CastWaitingForDevice(CastPayload castPayload) {
            this.castPayload = castPayload;
            this.b_4 = castPayload;
        }

        public CastPayload getCastPayload() {
            return this.castPayload;
        }
    }

    /** The player license was validated. */
    public static final class LicenseValidated extends PlayerEvent {
        public final LicenseData data;

        public LicenseValidated(LicenseData data) {
            this.data = data;
        }

        public LicenseData getData() {
            return this.data;
        }
    }

    /** An impression was counted. */
    public static final class Impression extends PlayerEvent {
        public final ImpressionData data;

        public Impression(ImpressionData data) {
            this.data = data;
        }

        public ImpressionData getData() {
            return this.data;
        }
    }

    /** An ad break started. */
    public static final class AdBreakStarted extends PlayerEvent {
        public final AdBreak adBreak;

        public AdBreakStarted(AdBreak adBreak) {
            this.adBreak = adBreak;
        }

        public AdBreak getAdBreak() {
            return this.adBreak;
        }
    }

    /** An ad break finished. */
    public static final class AdBreakFinished extends PlayerEvent {
        public final AdBreak adBreak;

        public AdBreakFinished(AdBreak adBreak) {
            this.adBreak = adBreak;
        }

        public AdBreak getAdBreak() {
            return this.adBreak;
        }
    }

    /** An ad started playing. */
    public static final class AdStarted extends PlayerEvent {
        public final AdSourceType clientType;
        public final String clickThroughUrl;
        public final int indexInQueue;
        public final double duration;
        public final double timeOffset;
        public final String position;
        public final double skipOffset;
        public final Ad ad;

        public AdStarted(AdSourceType clientType, String clickThroughUrl, int indexInQueue, double duration, double timeOffset, String position, double skipOffset, Ad ad) {
            this.clientType = clientType;
            this.clickThroughUrl = clickThroughUrl;
            this.indexInQueue = indexInQueue;
            this.duration = duration;
            this.timeOffset = timeOffset;
            this.position = position;
            this.skipOffset = skipOffset;
            this.ad = ad;
        }

        public AdSourceType getClientType() {
            return this.clientType;
        }

        public String getClickThroughUrl() {
            return this.clickThroughUrl;
        }

        public int getIndexInQueue() {
            return this.indexInQueue;
        }

        public double getDuration() {
            return this.duration;
        }

        public double getTimeOffset() {
            return this.timeOffset;
        }

        public String getPosition() {
            return this.position;
        }

        public double getSkipOffset() {
            return this.skipOffset;
        }

        public Ad getAd() {
            return this.ad;
        }
    }

    /** An ad finished. */
    public static final class AdFinished extends PlayerEvent {
        public final Ad ad;

        public AdFinished(Ad ad) {
            this.ad = ad;
        }

        public Ad getAd() {
            return this.ad;
        }
    }

    /** An ad was skipped. */
    public static final class AdSkipped extends PlayerEvent {
        public final Ad ad;

        public AdSkipped(Ad ad) {
            this.ad = ad;
        }

        public Ad getAd() {
            return this.ad;
        }
    }

    /** An ad reached a quartile. */
    public static final class AdQuartile extends PlayerEvent {
        public final com.bitmovin.player.api.advertising.AdQuartile quartile;

        public AdQuartile(com.bitmovin.player.api.advertising.AdQuartile quartile) {
            this.quartile = quartile;
        }

        public com.bitmovin.player.api.advertising.AdQuartile getQuartile() {
            return this.quartile;
        }
    }

    /** An ad was clicked. */
    public static final class AdClicked extends PlayerEvent {
        public final String clickThroughUrl;

        public AdClicked(String clickThroughUrl) {
            this.clickThroughUrl = clickThroughUrl;
        }

        public String getClickThroughUrl() {
            return this.clickThroughUrl;
        }
    }

    /** An ad failed, with its item, code, message and configuration. */
    public static final class AdError extends PlayerEvent {
        public final AdItem adItem;
        public final int code;
        public final String message;
        public final AdConfig adConfig;

        public AdError(AdItem adItem, int code, String message, AdConfig adConfig) {
            this.adItem = adItem;
            this.code = code;
            this.message = message;
            this.adConfig = adConfig;
        }

        public AdItem getAdItem() {
            return this.adItem;
        }

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public AdConfig getAdConfig() {
            return this.adConfig;
        }
    }

    /** An ad manifest is being loaded. */
    public static final class AdManifestLoad extends PlayerEvent {
        public final AdConfig adConfig;
        public final AdBreak adBreak;

        public AdManifestLoad(AdConfig adConfig, AdBreak adBreak) {
            this.adConfig = adConfig;
            this.adBreak = adBreak;
        }

        public AdConfig getAdConfig() {
            return this.adConfig;
        }

        public AdBreak getAdBreak() {
            return this.adBreak;
        }
    }

    /** An ad manifest was loaded; downloadTime in milliseconds. */
    public static final class AdManifestLoaded extends PlayerEvent {
        public final AdConfig adConfig;
        public final AdBreak adBreak;
        public final long downloadTime;

        public AdManifestLoaded(AdConfig adConfig, AdBreak adBreak, long downloadTime) {
            this.adConfig = adConfig;
            this.adBreak = adBreak;
            this.downloadTime = downloadTime;
        }

        public AdConfig getAdConfig() {
            return this.adConfig;
        }

        public AdBreak getAdBreak() {
            return this.adBreak;
        }

        public long getDownloadTime() {
            return this.downloadTime;
        }
    }

    /** Ads were scheduled. */
    public static final class AdScheduled extends PlayerEvent {
        public final int numberOfAds;

        public AdScheduled(int numberOfAds) {
            this.numberOfAds = numberOfAds;
        }

        public int getNumberOfAds() {
            return this.numberOfAds;
        }
    }

    /** The current ad became linear or non-linear. */
    public static final class AdLinearityChanged extends PlayerEvent {
        public final boolean isLinear;

        public AdLinearityChanged(boolean isLinear) {
            this.isLinear = isLinear;
        }

        public boolean isLinear() {
            return this.isLinear;
        }
    }
}
