/*
 * Provides the payload types for per-source events: an abstract base that only this package can
 * construct, and one final nested subclass per event kind. Every field is public and final and is
 * assigned once in its class's constructor. Every getter returns one of those fields unchanged. No
 * constructor checks, copies or converts its arguments, so nulls, NaN durations and list
 * references reach readers exactly as the emitter passed them. Change-style events take the
 * earlier value first and the later value second (from/to, source/target, old/new), and readers
 * rely on that order.
 */
package com.bitmovin.player.api.event;

import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.drm.DrmData;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.metadata.Metadata;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.source.Source;
import java.util.List;

/** Events of one source; each kind is a nested class. While the source is active they also reach the player listeners. */
public abstract class SourceEvent extends Event {
    /**
     * This constructor is package-private, so only classes in com.bitmovin.player.api.event can
     * extend SourceEvent. Outside code can receive these events but cannot define new kinds.
     */
    SourceEvent() {
    }

    /** The source was unloaded. */
    public static final class Unloaded extends SourceEvent {
        /**
         * This class has no state, so any two instances carry the same information. Only the
         * runtime type tells a reader what happened.
         */
        public Unloaded() {
        }
    }

    /** An informational source message. */
    public static final class Info extends SourceEvent {
        /**
         * This class declares no fields and no getters, so a reader learns nothing beyond the type
         * itself.
         */
        public Info() {
        }
    }

    /** Loading of the source started. */
    public static final class Load extends SourceEvent {
        /**
         * This holds the reference passed to the constructor, with no null check. getSource
         * therefore returns null if the emitter passed null.
         */
        public final Source source;

        public Load(Source source) {
            this.source = source;
        }

        public Source getSource() {
            return this.source;
        }
    }

    /** The source was loaded. */
    public static final class Loaded extends SourceEvent {
        /**
         * This has the same shape as Load. The two differ only by class, so code that must tell
         * loading start from completion has to check the type, not the payload.
         */
        public final Source source;

        public Loaded(Source source) {
            this.source = source;
        }

        public Source getSource() {
            return this.source;
        }
    }

    /** A source warning with its code and message. */
    public static final class Warning extends SourceEvent {
        public final SourceWarningCode code;
        public final String message;

        /**
         * The code and the message are independent arguments. Nothing here derives one from the
         * other or checks that they agree.
         */
        public Warning(SourceWarningCode code, String message) {
            this.code = code;
            this.message = message;
        }

        public SourceWarningCode getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }
    }

    /** A source error with its code, message and optional data (often the cause). */
    public static final class Error extends SourceEvent implements ErrorEvent {
        public final SourceErrorCode code;
        /** Same value as code. */
        public final SourceErrorCode b_4;
        public final String message;
        /** Same value as message. */
        public final String c;
        /**
         * This payload is untyped and may be null. Readers must test it with instanceof before
         * casting, because the constructor accepts any object.
         */
        public final Object data;

        /**
         * Each twin field gets the same parameter as its named field. All five fields are final
         * and set only here, so code == b_4 and message == c hold for the object's whole life.
         * Editing one assignment without its twin would make them diverge.
         */
        public Error(SourceErrorCode code, String message, Object data) {
            this.code = code;
            this.b_4 = code;
            this.message = message;
            this.c = message;
            this.data = data;
        }

        @Override
        public SourceErrorCode getCode() {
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

    /** The duration of the source changed; values in seconds. */
    public static final class DurationChanged extends SourceEvent {
        public final double from;
        public final double to;

        /**
         * Both values are stored as given: from may equal to, and neither is checked for sign or
         * finiteness. For example, new DurationChanged(0.0, 120.5) reports that the duration grew
         * from zero to 120.5 seconds.
         */
        public DurationChanged(double from, double to) {
            this.from = from;
            this.to = to;
        }

        public double getFrom() {
            return this.from;
        }

        public double getTo() {
            return this.to;
        }
    }

    /** Metadata was parsed from the source, with its type. */
    public static final class MetadataParsed extends SourceEvent {
        public final Metadata metadata;
        /**
         * The type is a plain String rather than an enum. Matching on it needs exact string
         * comparison, and nothing checks that it fits the metadata object.
         */
        public final String type;

        public MetadataParsed(Metadata metadata, String type) {
            this.metadata = metadata;
            this.type = type;
        }

        public Metadata getMetadata() {
            return this.metadata;
        }

        public String getType() {
            return this.type;
        }
    }

    /** DRM data was parsed from the source. */
    public static final class DrmDataParsed extends SourceEvent {
        public final DrmData data;

        /**
         * This stores the DRM data reference directly. The event adds no interpretation of its
         * own.
         */
        public DrmDataParsed(DrmData data) {
            this.data = data;
        }

        public DrmData getData() {
            return this.data;
        }
    }

    /** A download for the source finished; downloadTime in seconds, size in bytes. */
    public static final class DownloadFinished extends SourceEvent {
        public final HttpRequestType downloadType;
        public final String url;
        /**
         * This is stored independently of url, with no check that it differs from url or is
         * non-null.
         */
        public final String lastRedirectLocation;
        public final double downloadTime;
        /**
         * The HTTP status and isSuccess are separate constructor arguments. The class does not
         * derive success from the status, so the two can disagree and readers must pick which one
         * to trust.
         */
        public final int httpStatus;
        /**
         * The size is a long, so downloads above 2,147,483,647 bytes (the int limit, about 2 GiB)
         * are still stored exactly. For example, a 3,000,000,000-byte file would overflow an int.
         */
        public final long size;
        public final boolean isSuccess;

        /**
         * There are seven positional parameters. url and lastRedirectLocation are adjacent
         * Strings, so swapping them at a call site still compiles. Keep this argument order when
         * adding call sites.
         */
        public DownloadFinished(HttpRequestType downloadType, String url, String lastRedirectLocation, double downloadTime, int httpStatus, long size, boolean isSuccess) {
            this.downloadType = downloadType;
            this.url = url;
            this.lastRedirectLocation = lastRedirectLocation;
            this.downloadTime = downloadTime;
            this.httpStatus = httpStatus;
            this.size = size;
            this.isSuccess = isSuccess;
        }

        public HttpRequestType getDownloadType() {
            return this.downloadType;
        }

        public String getUrl() {
            return this.url;
        }

        public String getLastRedirectLocation() {
            return this.lastRedirectLocation;
        }

        public double getDownloadTime() {
            return this.downloadTime;
        }

        public int getHttpStatus() {
            return this.httpStatus;
        }

        public long getSize() {
            return this.size;
        }

        public boolean isSuccess() {
            return this.isSuccess;
        }
    }

    /** An audio track was added at the given time in seconds. */
    public static final class AudioAdded extends SourceEvent {
        public final AudioTrack track;
        /** Same value as track. */
        public final AudioTrack b_4;
        public final double time;
        /** Same value as time. */
        public final double c;

        /**
         * Both twins are assigned from the same parameters, so track == b_4 and time == c always
         * hold. The time value is stored as given, with no range check.
         */
        public AudioAdded(AudioTrack track, double time) {
            this.track = track;
            this.b_4 = track;
            this.time = time;
            this.c = time;
        }

        public AudioTrack getTrack() {
            return this.track;
        }

        public double getTime() {
            return this.time;
        }
    }

    /** An audio track was removed at the given time in seconds. */
    public static final class AudioRemoved extends SourceEvent {
        public final AudioTrack track;
        /** Same value as track. */
        public final AudioTrack b_4;
        public final double time;
        /** Same value as time. */
        public final double c;

        public AudioRemoved(AudioTrack track, double time) {
            this.track = track;
            this.b_4 = track;
            this.time = time;
            this.c = time;
        }

        public AudioTrack getTrack() {
            return this.track;
        }

        public double getTime() {
            return this.time;
        }
    }

    /** The selected audio track changed. */
    public static final class AudioChanged extends SourceEvent {
        /**
         * This has the same fields as AudioTrackChanged, but the two are distinct final classes
         * and neither extends the other. An instanceof check or type dispatch on one never matches
         * the other.
         */
        public final AudioTrack sourceAudio;
        public final AudioTrack targetAudio;

        public AudioChanged(AudioTrack sourceAudio, AudioTrack targetAudio) {
            this.sourceAudio = sourceAudio;
            this.targetAudio = targetAudio;
        }

        public AudioTrack getSourceAudio() {
            return this.sourceAudio;
        }

        public AudioTrack getTargetAudio() {
            return this.targetAudio;
        }
    }

    /** The selected audio track changed. */
    public static final class AudioTrackChanged extends SourceEvent {
        /**
         * Its sourceAudio and targetAudio follow the same earlier-then-later order as
         * AudioChanged. Neither field is checked for null or for being different from the other.
         */
        public final AudioTrack sourceAudio;
        public final AudioTrack targetAudio;

        public AudioTrackChanged(AudioTrack sourceAudio, AudioTrack targetAudio) {
            this.sourceAudio = sourceAudio;
            this.targetAudio = targetAudio;
        }

        public AudioTrack getSourceAudio() {
            return this.sourceAudio;
        }

        public AudioTrack getTargetAudio() {
            return this.targetAudio;
        }
    }

    /** An audio track was added. */
    public static final class AudioTrackAdded extends SourceEvent {
        public final AudioTrack track;

        /**
         * Unlike AudioAdded, this event carries no time, and it has no twin field. Code moving
         * between the two classes cannot read b_4 or getTime here.
         */
        public AudioTrackAdded(AudioTrack track) {
            this.track = track;
        }

        public AudioTrack getTrack() {
            return this.track;
        }
    }

    /** An audio track was removed. */
    public static final class AudioTrackRemoved extends SourceEvent {
        public final AudioTrack track;

        /**
         * This is the removal counterpart of AudioTrackAdded. It holds only the track reference
         * given.
         */
        public AudioTrackRemoved(AudioTrack track) {
            this.track = track;
        }

        public AudioTrack getTrack() {
            return this.track;
        }
    }

    /** The list of audio tracks changed. */
    public static final class AudioTracksChanged extends SourceEvent {
        public final List<AudioTrack> oldAudioTracks;
        public final List<AudioTrack> newAudioTracks;

        /**
         * Both lists are kept as the references passed in, not copied. Any later change to either
         * list by its owner is visible through this event, and the getters hand out the same
         * objects.
         */
        public AudioTracksChanged(List<AudioTrack> oldAudioTracks, List<AudioTrack> newAudioTracks) {
            this.oldAudioTracks = oldAudioTracks;
            this.newAudioTracks = newAudioTracks;
        }

        public List<AudioTrack> getOldAudioTracks() {
            return this.oldAudioTracks;
        }

        public List<AudioTrack> getNewAudioTracks() {
            return this.newAudioTracks;
        }
    }

    /** An audio quality was added. */
    public static final class AudioQualityAdded extends SourceEvent {
        public final AudioQuality audioQuality;

        /**
         * This stores the added quality reference with no null check.
         */
        public AudioQualityAdded(AudioQuality audioQuality) {
            this.audioQuality = audioQuality;
        }

        public AudioQuality getAudioQuality() {
            return this.audioQuality;
        }
    }

    /** An audio quality was removed. */
    public static final class AudioQualityRemoved extends SourceEvent {
        public final AudioQuality audioQuality;

        /**
         * This stores the removed quality reference with no null check.
         */
        public AudioQualityRemoved(AudioQuality audioQuality) {
            this.audioQuality = audioQuality;
        }

        public AudioQuality getAudioQuality() {
            return this.audioQuality;
        }
    }

    /** The list of audio qualities changed. */
    public static final class AudioQualitiesChanged extends SourceEvent {
        public final List<AudioQuality> oldAudioQualities;
        public final List<AudioQuality> newAudioQualities;

        /**
         * This constructor also keeps both list references uncopied, so the old and new lists may
         * even be the same object if the caller passes it twice.
         */
        public AudioQualitiesChanged(List<AudioQuality> oldAudioQualities, List<AudioQuality> newAudioQualities) {
            this.oldAudioQualities = oldAudioQualities;
            this.newAudioQualities = newAudioQualities;
        }

        public List<AudioQuality> getOldAudioQualities() {
            return this.oldAudioQualities;
        }

        public List<AudioQuality> getNewAudioQualities() {
            return this.newAudioQualities;
        }
    }

    /** The selected audio quality changed. */
    public static final class AudioQualityChanged extends SourceEvent {
        public final AudioQuality sourceQuality;
        public final AudioQuality targetQuality;

        /**
         * This describes a change of the selected quality. AudioDownloadQualityChanged below has
         * an identical shape but is a separate type, so a reader must check the class to know
         * which change is meant.
         */
        public AudioQualityChanged(AudioQuality sourceQuality, AudioQuality targetQuality) {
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

    /** The audio quality being downloaded changed. */
    public static final class AudioDownloadQualityChanged extends SourceEvent {
        public final AudioQuality sourceQuality;
        public final AudioQuality targetQuality;

        /**
         * The arguments are in the same earlier-then-later order as AudioQualityChanged. Nothing
         * here checks that the two qualities differ.
         */
        public AudioDownloadQualityChanged(AudioQuality sourceQuality, AudioQuality targetQuality) {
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

    /** A video quality was added. */
    public static final class VideoQualityAdded extends SourceEvent {
        public final VideoQuality videoQuality;
        /** Same value as videoQuality. */
        public final VideoQuality b_4;

        /**
         * The twin b_4 is set from the same argument, so videoQuality == b_4 for the object's
         * life. VideoQualityRemoved has no such twin, so code reading b_4 works only on this
         * class.
         */
        public VideoQualityAdded(VideoQuality videoQuality) {
            this.videoQuality = videoQuality;
            this.b_4 = videoQuality;
        }

        public VideoQuality getVideoQuality() {
            return this.videoQuality;
        }
    }

    /** A video quality was removed. */
    public static final class VideoQualityRemoved extends SourceEvent {
        public final VideoQuality videoQuality;

        /**
         * This stores the removed quality reference as given.
         */
        public VideoQualityRemoved(VideoQuality videoQuality) {
            this.videoQuality = videoQuality;
        }

        public VideoQuality getVideoQuality() {
            return this.videoQuality;
        }
    }

    /** The selected video quality changed. */
    public static final class VideoQualityChanged extends SourceEvent {
        public final VideoQuality sourceQuality;
        public final VideoQuality targetQuality;

        /**
         * The source quality comes first and the target quality second. Both are stored without
         * null checks, so either may be null if the emitter passed null.
         */
        public VideoQualityChanged(VideoQuality sourceQuality, VideoQuality targetQuality) {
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

    /** The video quality being downloaded changed. */
    public static final class VideoDownloadQualityChanged extends SourceEvent {
        public final VideoQuality sourceQuality;
        public final VideoQuality targetQuality;

        /**
         * This mirrors VideoQualityChanged field for field. It stays a distinct type, so type
         * dispatch keeps the two kinds of change apart.
         */
        public VideoDownloadQualityChanged(VideoQuality sourceQuality, VideoQuality targetQuality) {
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

    /** The list of video qualities changed. */
    public static final class VideoQualitiesChanged extends SourceEvent {
        public final List<VideoQuality> oldVideoQualities;
        public final List<VideoQuality> newVideoQualities;

        /**
         * These list references are stored as passed. Changes to either list after construction
         * show through getOldVideoQualities and getNewVideoQualities.
         */
        public VideoQualitiesChanged(List<VideoQuality> oldVideoQualities, List<VideoQuality> newVideoQualities) {
            this.oldVideoQualities = oldVideoQualities;
            this.newVideoQualities = newVideoQualities;
        }

        public List<VideoQuality> getOldVideoQualities() {
            return this.oldVideoQualities;
        }

        public List<VideoQuality> getNewVideoQualities() {
            return this.newVideoQualities;
        }
    }

    /** A subtitle track was added. */
    public static final class SubtitleAdded extends SourceEvent {
        public final SubtitleTrack subtitle;

        /**
         * This has the same field and getter as SubtitleTrackAdded, but the two are distinct final
         * classes. A type check for one never matches the other.
         */
        public SubtitleAdded(SubtitleTrack subtitle) {
            this.subtitle = subtitle;
        }

        public SubtitleTrack getSubtitle() {
            return this.subtitle;
        }
    }

    /** A subtitle track was removed. */
    public static final class SubtitleRemoved extends SourceEvent {
        public final SubtitleTrack subtitle;

        /**
         * This has the same shape as SubtitleTrackRemoved and holds only the subtitle reference
         * passed in.
         */
        public SubtitleRemoved(SubtitleTrack subtitle) {
            this.subtitle = subtitle;
        }

        public SubtitleTrack getSubtitle() {
            return this.subtitle;
        }
    }

    /** A subtitle track was added. */
    public static final class SubtitleTrackAdded extends SourceEvent {
        public final SubtitleTrack subtitle;

        public SubtitleTrackAdded(SubtitleTrack subtitle) {
            this.subtitle = subtitle;
        }

        public SubtitleTrack getSubtitle() {
            return this.subtitle;
        }
    }

    /** A subtitle track was removed. */
    public static final class SubtitleTrackRemoved extends SourceEvent {
        public final SubtitleTrack subtitle;

        public SubtitleTrackRemoved(SubtitleTrack subtitle) {
            this.subtitle = subtitle;
        }

        public SubtitleTrack getSubtitle() {
            return this.subtitle;
        }
    }

    /** The selected subtitle track changed. */
    public static final class SubtitleChanged extends SourceEvent {
        public final SubtitleTrack sourceSubtitle;
        public final SubtitleTrack targetSubtitle;

        /**
         * The earlier subtitle comes first and the later second. Either may be null if the emitter
         * passed null, because no check is made.
         */
        public SubtitleChanged(SubtitleTrack sourceSubtitle, SubtitleTrack targetSubtitle) {
            this.sourceSubtitle = sourceSubtitle;
            this.targetSubtitle = targetSubtitle;
        }

        public SubtitleTrack getSourceSubtitle() {
            return this.sourceSubtitle;
        }

        public SubtitleTrack getTargetSubtitle() {
            return this.targetSubtitle;
        }
    }

    /** The selected subtitle track changed. */
    public static final class SubtitleTrackChanged extends SourceEvent {
        public final SubtitleTrack sourceSubtitle;
        public final SubtitleTrack targetSubtitle;

        /**
         * This matches SubtitleChanged field for field, yet the two are separate types that
         * neither extends the other.
         */
        public SubtitleTrackChanged(SubtitleTrack sourceSubtitle, SubtitleTrack targetSubtitle) {
            this.sourceSubtitle = sourceSubtitle;
            this.targetSubtitle = targetSubtitle;
        }

        public SubtitleTrack getSourceSubtitle() {
            return this.sourceSubtitle;
        }

        public SubtitleTrack getTargetSubtitle() {
            return this.targetSubtitle;
        }
    }

    /** The list of subtitle tracks changed. */
    public static final class SubtitleTracksChanged extends SourceEvent {
        public final List<SubtitleTrack> oldSubtitleTracks;
        public final List<SubtitleTrack> newSubtitleTracks;

        /**
         * Both subtitle lists are kept by reference, with no copy or null check. Readers see the
         * lists exactly as the emitter holds them.
         */
        public SubtitleTracksChanged(List<SubtitleTrack> oldSubtitleTracks, List<SubtitleTrack> newSubtitleTracks) {
            this.oldSubtitleTracks = oldSubtitleTracks;
            this.newSubtitleTracks = newSubtitleTracks;
        }

        public List<SubtitleTrack> getOldSubtitleTracks() {
            return this.oldSubtitleTracks;
        }

        /**
         * This returns the same list object given to the constructor, so a caller that modifies it
         * also changes what later readers of this event see.
         */
        public List<SubtitleTrack> getNewSubtitleTracks() {
            return this.newSubtitleTracks;
        }
    }
}
