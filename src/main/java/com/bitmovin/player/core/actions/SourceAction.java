/*
 * Defines the actions that each tie one piece of per-source playback state to a source id: remote
 * and manifest tracks, duration, window information, available and selected audio, video and
 * subtitle choices, download qualities, the active period, buffered ranges and preferences. Every
 * subclass apart from DenylistSubtitleTrack declares its own final sourceId field, which hides the
 * base one. Each of those subclasses passes the id to the SourceAction constructor, then checks it
 * with Intrinsics.checkNotNullParameter, stores its own copy and overrides getSourceId to read
 * that copy. Each subclass builds equals, hashCode and toString from its sourceId followed by its
 * payload fields, so two actions with equal contents compare equal and hash alike.
 */
package com.bitmovin.player.core.actions;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.core.buffer.BufferedRange;
import com.bitmovin.player.core.cast2.WindowInformation;
import com.bitmovin.player.core.source.CombinedPeriodId;
import com.bitmovin.player.core.source.PlaybackUid;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the id once in its own field. Every subclass except DenylistSubtitleTrack hides that field
 * with a same-named one of its own.
 */
public abstract class SourceAction extends StoreAction {
    /**
     * Code that reads this field through a SourceAction reference gets this base copy, not the
     * subclass field. Both are assigned from the same constructor argument. In
     * DenylistSubtitleTrack the base copy is null.
     */
    public final String sourceId;

    /**
     * Each subclass overrides this getter to return its own field, so callers that use the getter
     * always see the subclass value, even where plain field access would pick the base copy.
     */
    public String getSourceId() {
        return this.sourceId;
    }

    /**
     * Passes null to the StoreAction constructor and stores the id without checking it. The
     * subclasses check the id only after this constructor has run.
     */
    public SourceAction(String sourceId) {
        super(null);
        this.sourceId = sourceId;
    }

    /**
     * Carries the full list of audio tracks for one source. Equality and hashing cover sourceId
     * first, then the list.
     */
    public static final class SetRemoteAudioTracks extends SourceAction {
        /**
         * Hides the base sourceId. The overriding getSourceId below returns this field.
         */
        public final String sourceId;
        public final List<AudioTrack> tracks;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false here without a separate
            // check. Because the class is final, no subclass can make the comparison asymmetric.
            if (!(obj instanceof SetRemoteAudioTracks)) {
                return false;
            }
            SetRemoteAudioTracks setRemoteAudioTracks = (SetRemoteAudioTracks) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first argument. The track lists therefore compare by List.equals: the same elements
            // in the same order.
            return Intrinsics.areEqual(getSourceId(), setRemoteAudioTracks.getSourceId()) && Intrinsics.areEqual(this.tracks, setRemoteAudioTracks.tracks);
        }

        @Override
        public final int hashCode() {
            // Combines the hashes as sourceId*31 + tracks in int arithmetic that wraps on
            // overflow. For example, sourceId "a" (hash 97) with an empty list (hash 1) gives
            // 97*31+1 = 3008. tracks is not checked in the constructor, so it must be non-null
            // here.
            return (getSourceId().hashCode() * 31) + this.tracks.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            // Renders the id through the getter and the list through its own toString, for example
            // SetRemoteAudioTracks(sourceId=a, tracks=[]).
            return "SetRemoteAudioTracks(sourceId=" + getSourceId() + ", tracks=" + this.tracks + ')';
        }

        public SetRemoteAudioTracks(String sourceId, List<? extends AudioTrack> tracks) {
            // Java requires the super call to come first. The base field is therefore assigned
            // before sourceId passes through Intrinsics.checkNotNullParameter.
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // The wildcard list is narrowed with an unchecked cast and kept by reference, not
            // copied, so later changes to the caller's list show up in equals and hashCode.
            this.tracks = (List<AudioTrack>) tracks;
        }
    }

    /**
     * Carries one selected remote audio track for a source, or null when there is none. Every
     * method here accepts a null track.
     */
    public static final class SetRemoteSelectedAudioTrack extends SourceAction {
        public final String sourceId;
        public final AudioTrack track;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetRemoteSelectedAudioTrack)) {
                return false;
            }
            SetRemoteSelectedAudioTrack setRemoteSelectedAudioTrack = (SetRemoteSelectedAudioTrack) obj;
            return Intrinsics.areEqual(getSourceId(), setRemoteSelectedAudioTrack.getSourceId()) && Intrinsics.areEqual(this.track, setRemoteSelectedAudioTrack.track);
        }

        @Override
        public final int hashCode() {
            int hashCode = getSourceId().hashCode() * 31;
            AudioTrack audioTrack = this.track;
            // A null track contributes 0, so a null selection hashes to sourceId*31 alone; for
            // sourceId "a" that is 97*31 = 3007.
            return hashCode + (audioTrack == null ? 0 : audioTrack.hashCode());
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetRemoteSelectedAudioTrack(sourceId=" + getSourceId() + ", track=" + this.track + ')';
        }

        /**
         * Only sourceId is checked; the track is stored as given and may be null.
         */
        public SetRemoteSelectedAudioTrack(String sourceId, AudioTrack audioTrack) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.track = audioTrack;
        }
    }

    /**
     * Carries a boxed duration for a source. The duration may be null, which equals and hashCode
     * both accept.
     */
    public static final class SetRemoteDuration extends SourceAction {
        public final Double duration;
        public final String sourceId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetRemoteDuration)) {
                return false;
            }
            SetRemoteDuration setRemoteDuration = (SetRemoteDuration) obj;
            // The (Object) cast selects the Object overload of Intrinsics.areEqual, so durations
            // compare by Double.equals: two NaN values are equal, and 0.0 differs from -0.0.
            return Intrinsics.areEqual(getSourceId(), setRemoteDuration.getSourceId()) && Intrinsics.areEqual((Object) this.duration, setRemoteDuration.duration);
        }

        @Override
        public final int hashCode() {
            int hashCode = getSourceId().hashCode() * 31;
            Double d = this.duration;
            // Double.hashCode is derived from the same bit pattern that Double.equals compares, so
            // it agrees with the comparison above. A null duration adds 0.
            return hashCode + (d == null ? 0 : d.hashCode());
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetRemoteDuration(sourceId=" + getSourceId() + ", duration=" + this.duration + ')';
        }

        /**
         * Only sourceId is checked; a null duration is stored unchanged.
         */
        public SetRemoteDuration(String sourceId, Double d) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.duration = d;
        }
    }

    /**
     * Pairs a source with a WindowInformation value that is compared through its own equals.
     */
    public static final class SetWindowInformation extends SourceAction {
        public final String sourceId;
        public final WindowInformation windowInformation;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetWindowInformation)) {
                return false;
            }
            SetWindowInformation setWindowInformation = (SetWindowInformation) obj;
            // Intrinsics.areEqual delegates to WindowInformation.equals whenever this side is
            // non-null.
            return Intrinsics.areEqual(getSourceId(), setWindowInformation.getSourceId()) && Intrinsics.areEqual(this.windowInformation, setWindowInformation.windowInformation);
        }

        @Override
        public final int hashCode() {
            // windowInformation is neither passed to Intrinsics.checkNotNullParameter nor null-guarded here, so hashing
            // requires it to be non-null.
            return (getSourceId().hashCode() * 31) + this.windowInformation.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetWindowInformation(sourceId=" + getSourceId() + ", windowInformation=" + this.windowInformation + ')';
        }

        public SetWindowInformation(String sourceId, WindowInformation windowInformation) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // Stored as given with no check, unlike sourceId.
            this.windowInformation = windowInformation;
        }
    }

    /**
     * Maps each audio track to its list of qualities, scoped by periodId as well as sourceId. Both
     * the map and the sourceId pass through Intrinsics.checkNotNullParameter, but periodId does not.
     */
    public static final class UpdateAvailableAudio extends SourceAction {
        /**
         * Takes part in equality and hashing after sourceId and before the map.
         */
        public final CombinedPeriodId periodId;
        public final String sourceId;
        public final Map<AudioTrack, List<AudioQuality>> tracks;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateAvailableAudio)) {
                return false;
            }
            UpdateAvailableAudio updateAvailableAudio = (UpdateAvailableAudio) obj;
            // All three fields must match. The map comparison follows Map.equals, so the same
            // track-to-qualities entries match whatever their iteration order.
            return Intrinsics.areEqual(getSourceId(), updateAvailableAudio.getSourceId()) && Intrinsics.areEqual(this.periodId, updateAvailableAudio.periodId) && Intrinsics.areEqual(this.tracks, updateAvailableAudio.tracks);
        }

        @Override
        public final int hashCode() {
            // Computes (sourceId*31 + periodId)*31 + tracks. If those three hashes were 1, 2 and
            // 3, the result would be (31+2)*31+3 = 1026.
            return (((getSourceId().hashCode() * 31) + this.periodId.hashCode()) * 31) + this.tracks.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            // Prints the fields in the same order that equals and hashCode use them.
            return "UpdateAvailableAudio(sourceId=" + getSourceId() + ", periodId=" + this.periodId + ", tracks=" + this.tracks + ')';
        }

        public UpdateAvailableAudio(String sourceId, CombinedPeriodId periodId, Map<AudioTrack, ? extends List<AudioQuality>> tracks) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            Intrinsics.checkNotNullParameter(tracks, "tracks");
            this.sourceId = sourceId;
            this.periodId = periodId;
            // Casting through the raw Map drops the wildcard on the value type. The map is kept by
            // reference, not copied.
            this.tracks = (Map<AudioTrack, List<AudioQuality>>) (Map) tracks;
        }
    }

    /**
     * Records the audio track and quality chosen for one period of a source, plus whether the
     * quality was picked automatically. The track and the quality may each be null.
     */
    public static final class UpdateSelectedAudio extends SourceAction {
        /**
         * Being a primitive, the flag can never be null and always takes part in equality and
         * hashing.
         */
        public final boolean isQualityAutoSelected;
        public final CombinedPeriodId periodId;
        public final AudioQuality quality;
        public final String sourceId;
        public final AudioTrack track;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateSelectedAudio)) {
                return false;
            }
            UpdateSelectedAudio updateSelectedAudio = (UpdateSelectedAudio) obj;
            // isQualityAutoSelected is a primitive boolean, so it is compared with == rather than
            // Intrinsics.areEqual.
            return Intrinsics.areEqual(getSourceId(), updateSelectedAudio.getSourceId()) && Intrinsics.areEqual(this.periodId, updateSelectedAudio.periodId) && Intrinsics.areEqual(this.track, updateSelectedAudio.track) && Intrinsics.areEqual(this.quality, updateSelectedAudio.quality) && this.isQualityAutoSelected == updateSelectedAudio.isQualityAutoSelected;
        }

        @Override
        public final int hashCode() {
            // Starts the five-term chain with sourceId and periodId. periodId is dereferenced
            // without a guard, so it must be non-null when hashing, although the constructor does
            // not check it.
            int hashCode = ((getSourceId().hashCode() * 31) + this.periodId.hashCode()) * 31;
            AudioTrack audioTrack = this.track;
            // i stays 0 unless quality is non-null, so a missing quality contributes nothing, just
            // as a missing track does on the next line.
            int i = 0;
            int hashCode2 = (hashCode + (audioTrack == null ? 0 : audioTrack.hashCode())) * 31;
            AudioQuality audioQuality = this.quality;
            if (audioQuality != null) {
                i = audioQuality.hashCode();
            }
            int i2 = (hashCode2 + i) * 31;
            // The flag adds 1 or 0 at the last step, so two actions that differ only in
            // isQualityAutoSelected have hashes exactly 1 apart.
            return i2 + (this.isQualityAutoSelected ? 1 : 0);
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "UpdateSelectedAudio(sourceId=" + getSourceId() + ", periodId=" + this.periodId + ", track=" + this.track + ", quality=" + this.quality + ", isQualityAutoSelected=" + this.isQualityAutoSelected + ')';
        }

        /**
         * Only sourceId is checked; periodId, track and quality are stored as passed.
         */
        public UpdateSelectedAudio(String sourceId, CombinedPeriodId combinedPeriodId, AudioTrack audioTrack, AudioQuality audioQuality, boolean isQualityAutoSelected) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.periodId = combinedPeriodId;
            this.track = audioTrack;
            this.quality = audioQuality;
            this.isQualityAutoSelected = isQualityAutoSelected;
        }
    }

    /**
     * Pairs a source with a loading state.
     */
    public static final class SetLoadingState extends SourceAction {
        public final LoadingState loadingState;
        public final String sourceId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetLoadingState)) {
                return false;
            }
            SetLoadingState setLoadingState = (SetLoadingState) obj;
            // loadingState is compared by reference rather than through Intrinsics.areEqual. Two distinct
            // instances are therefore unequal even if their own equals would match. hashCode
            // dereferences it, so it must be non-null.
            return Intrinsics.areEqual(getSourceId(), setLoadingState.getSourceId()) && this.loadingState == setLoadingState.loadingState;
        }

        @Override
        public final int hashCode() {
            // Reference equality in equals agrees with this hash, because one instance always
            // yields one hash.
            return (getSourceId().hashCode() * 31) + this.loadingState.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetLoadingState(sourceId=" + getSourceId() + ", loadingState=" + this.loadingState + ')';
        }

        public SetLoadingState(String sourceId, LoadingState loadingState) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // Stored as given; equals and hashCode then rely on this exact reference.
            this.loadingState = loadingState;
        }
    }

    /**
     * Same shape as SetRemoteAudioTracks but for subtitle tracks. Only sourceId passes through
     * Intrinsics.checkNotNullParameter, yet hashCode dereferences tracks.
     */
    public static final class SetRemoteSubtitleTracks extends SourceAction {
        public final String sourceId;
        public final List<SubtitleTrack> tracks;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetRemoteSubtitleTracks)) {
                return false;
            }
            SetRemoteSubtitleTracks setRemoteSubtitleTracks = (SetRemoteSubtitleTracks) obj;
            // Lists match when they hold equal subtitle tracks in the same order.
            return Intrinsics.areEqual(getSourceId(), setRemoteSubtitleTracks.getSourceId()) && Intrinsics.areEqual(this.tracks, setRemoteSubtitleTracks.tracks);
        }

        @Override
        public final int hashCode() {
            // For sourceId "a" and an empty list this gives 97*31+1 = 3008, the same as the
            // audio-track variant with the same inputs.
            return (getSourceId().hashCode() * 31) + this.tracks.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetRemoteSubtitleTracks(sourceId=" + getSourceId() + ", tracks=" + this.tracks + ')';
        }

        public SetRemoteSubtitleTracks(String sourceId, List<? extends SubtitleTrack> tracks) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // The unchecked cast only narrows the wildcard; the caller's list is kept by
            // reference.
            this.tracks = (List<SubtitleTrack>) tracks;
        }
    }

    /**
     * Carries the remote subtitle selection for a source. A null subtitleTrack is allowed
     * throughout.
     */
    public static final class SetRemoteSelectedSubtitleTrack extends SourceAction {
        public final String sourceId;
        public final SubtitleTrack subtitleTrack;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetRemoteSelectedSubtitleTrack)) {
                return false;
            }
            SetRemoteSelectedSubtitleTrack setRemoteSelectedSubtitleTrack = (SetRemoteSelectedSubtitleTrack) obj;
            return Intrinsics.areEqual(getSourceId(), setRemoteSelectedSubtitleTrack.getSourceId()) && Intrinsics.areEqual(this.subtitleTrack, setRemoteSelectedSubtitleTrack.subtitleTrack);
        }

        @Override
        public final int hashCode() {
            int hashCode = getSourceId().hashCode() * 31;
            SubtitleTrack subtitleTrack = this.subtitleTrack;
            // A null track adds 0, so a cleared selection hashes to sourceId*31.
            return hashCode + (subtitleTrack == null ? 0 : subtitleTrack.hashCode());
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetRemoteSelectedSubtitleTrack(sourceId=" + getSourceId() + ", subtitleTrack=" + this.subtitleTrack + ')';
        }

        public SetRemoteSelectedSubtitleTrack(String sourceId, SubtitleTrack subtitleTrack) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // No check is made, so null stays null.
            this.subtitleTrack = subtitleTrack;
        }
    }

    /**
     * Records the video quality being downloaded for a source, or null.
     */
    public static final class SetVideoDownloadQuality extends SourceAction {
        public final VideoQuality downloadQuality;
        public final String sourceId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetVideoDownloadQuality)) {
                return false;
            }
            SetVideoDownloadQuality setVideoDownloadQuality = (SetVideoDownloadQuality) obj;
            return Intrinsics.areEqual(getSourceId(), setVideoDownloadQuality.getSourceId()) && Intrinsics.areEqual(this.downloadQuality, setVideoDownloadQuality.downloadQuality);
        }

        @Override
        public final int hashCode() {
            int hashCode = getSourceId().hashCode() * 31;
            VideoQuality videoQuality = this.downloadQuality;
            // A null quality contributes 0, so it matches another null-quality action for the same
            // source.
            return hashCode + (videoQuality == null ? 0 : videoQuality.hashCode());
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetVideoDownloadQuality(sourceId=" + getSourceId() + ", downloadQuality=" + this.downloadQuality + ')';
        }

        public SetVideoDownloadQuality(String sourceId, VideoQuality videoQuality) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // Stored without a check, so equality on a null quality falls back to comparing nulls.
            this.downloadQuality = videoQuality;
        }
    }

    /**
     * The audio counterpart of SetVideoDownloadQuality, with the same null handling.
     */
    public static final class SetAudioDownloadQuality extends SourceAction {
        public final AudioQuality downloadQuality;
        public final String sourceId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetAudioDownloadQuality)) {
                return false;
            }
            SetAudioDownloadQuality setAudioDownloadQuality = (SetAudioDownloadQuality) obj;
            return Intrinsics.areEqual(getSourceId(), setAudioDownloadQuality.getSourceId()) && Intrinsics.areEqual(this.downloadQuality, setAudioDownloadQuality.downloadQuality);
        }

        @Override
        public final int hashCode() {
            int hashCode = getSourceId().hashCode() * 31;
            AudioQuality audioQuality = this.downloadQuality;
            // A null audio quality hashes as 0, in step with the null-tolerant equals.
            return hashCode + (audioQuality == null ? 0 : audioQuality.hashCode());
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetAudioDownloadQuality(sourceId=" + getSourceId() + ", downloadQuality=" + this.downloadQuality + ')';
        }

        public SetAudioDownloadQuality(String sourceId, AudioQuality audioQuality) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.downloadQuality = audioQuality;
        }
    }

    /**
     * Names the active period of a source by a PlaybackUid that may be null.
     */
    public static final class SetActivePeriodId extends SourceAction {
        public final PlaybackUid periodUid;
        public final String sourceId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetActivePeriodId)) {
                return false;
            }
            SetActivePeriodId setActivePeriodId = (SetActivePeriodId) obj;
            // Two actions match when the source ids are equal and both periodUid values are null
            // or equal.
            return Intrinsics.areEqual(getSourceId(), setActivePeriodId.getSourceId()) && Intrinsics.areEqual(this.periodUid, setActivePeriodId.periodUid);
        }

        @Override
        public final int hashCode() {
            int hashCode = getSourceId().hashCode() * 31;
            PlaybackUid playbackUid = this.periodUid;
            // A null periodUid contributes 0.
            return hashCode + (playbackUid == null ? 0 : playbackUid.hashCode());
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetActivePeriodId(sourceId=" + getSourceId() + ", periodUid=" + this.periodUid + ')';
        }

        public SetActivePeriodId(String sourceId, PlaybackUid playbackUid) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.periodUid = playbackUid;
        }
    }

    /**
     * Both sourceId and bufferedRange pass through Intrinsics.checkNotNullParameter. hashCode dereferences bufferedRange
     * directly.
     */
    public static final class SetBufferedAudioRange extends SourceAction {
        public final BufferedRange bufferedRange;
        public final String sourceId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetBufferedAudioRange)) {
                return false;
            }
            SetBufferedAudioRange setBufferedAudioRange = (SetBufferedAudioRange) obj;
            // When both sides are non-null, the comparison delegates to BufferedRange.equals.
            return Intrinsics.areEqual(getSourceId(), setBufferedAudioRange.getSourceId()) && Intrinsics.areEqual(this.bufferedRange, setBufferedAudioRange.bufferedRange);
        }

        @Override
        public final int hashCode() {
            return (getSourceId().hashCode() * 31) + this.bufferedRange.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetBufferedAudioRange(sourceId=" + getSourceId() + ", bufferedRange=" + this.bufferedRange + ')';
        }

        public SetBufferedAudioRange(String sourceId, BufferedRange bufferedRange) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            // Checking both parameters here is what lets hashCode dereference bufferedRange
            // without a guard.
            Intrinsics.checkNotNullParameter(bufferedRange, "bufferedRange");
            this.sourceId = sourceId;
            this.bufferedRange = bufferedRange;
        }
    }

    /**
     * Same contract as SetBufferedAudioRange but for the video buffer. Both constructor parameters
     * are checked, so hashCode never meets a null field.
     */
    public static final class SetBufferedVideoRange extends SourceAction {
        public final BufferedRange bufferedRange;
        public final String sourceId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetBufferedVideoRange)) {
                return false;
            }
            SetBufferedVideoRange setBufferedVideoRange = (SetBufferedVideoRange) obj;
            return Intrinsics.areEqual(getSourceId(), setBufferedVideoRange.getSourceId()) && Intrinsics.areEqual(this.bufferedRange, setBufferedVideoRange.bufferedRange);
        }

        @Override
        public final int hashCode() {
            // Same formula as the audio range: sourceId*31 + bufferedRange.
            return (getSourceId().hashCode() * 31) + this.bufferedRange.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetBufferedVideoRange(sourceId=" + getSourceId() + ", bufferedRange=" + this.bufferedRange + ')';
        }

        public SetBufferedVideoRange(String sourceId, BufferedRange bufferedRange) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            Intrinsics.checkNotNullParameter(bufferedRange, "bufferedRange");
            this.sourceId = sourceId;
            // The range is kept by reference.
            this.bufferedRange = bufferedRange;
        }
    }

    /**
     * Records a preferred audio track for a source. Unlike SetRemoteSelectedAudioTrack, its
     * hashCode has no null guard for the track.
     */
    public static final class SetPreferredAudioTrack extends SourceAction {
        public final String sourceId;
        public final AudioTrack track;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetPreferredAudioTrack)) {
                return false;
            }
            SetPreferredAudioTrack setPreferredAudioTrack = (SetPreferredAudioTrack) obj;
            // equals tolerates a null track through Intrinsics.areEqual, even though hashCode
            // below does not.
            return Intrinsics.areEqual(getSourceId(), setPreferredAudioTrack.getSourceId()) && Intrinsics.areEqual(this.track, setPreferredAudioTrack.track);
        }

        @Override
        public final int hashCode() {
            // The track must be non-null whenever the action is hashed, for example as a map key
            // or a set element, because the constructor does not enforce it.
            return (getSourceId().hashCode() * 31) + this.track.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetPreferredAudioTrack(sourceId=" + getSourceId() + ", track=" + this.track + ')';
        }

        public SetPreferredAudioTrack(String sourceId, AudioTrack track) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // Stored without a check.
            this.track = track;
        }
    }

    /**
     * quality is not passed to Intrinsics.checkNotNullParameter, but hashCode dereferences it, so hashing requires a
     * non-null quality.
     */
    public static final class SetPreferredAudioQuality extends SourceAction {
        public final AudioQuality quality;
        public final String sourceId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetPreferredAudioQuality)) {
                return false;
            }
            SetPreferredAudioQuality setPreferredAudioQuality = (SetPreferredAudioQuality) obj;
            // Qualities compare through AudioQuality.equals when this side is non-null.
            return Intrinsics.areEqual(getSourceId(), setPreferredAudioQuality.getSourceId()) && Intrinsics.areEqual(this.quality, setPreferredAudioQuality.quality);
        }

        @Override
        public final int hashCode() {
            return (getSourceId().hashCode() * 31) + this.quality.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetPreferredAudioQuality(sourceId=" + getSourceId() + ", quality=" + this.quality + ')';
        }

        public SetPreferredAudioQuality(String sourceId, AudioQuality quality) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // Stored as passed; see the class comment for the hashing precondition.
            this.quality = quality;
        }
    }

    /**
     * Selects a subtitle track for a source. Null is allowed and hashes as 0.
     */
    public static final class SetSelectedSubtitleTrack extends SourceAction {
        public final String sourceId;
        public final SubtitleTrack subtitleTrack;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetSelectedSubtitleTrack)) {
                return false;
            }
            SetSelectedSubtitleTrack setSelectedSubtitleTrack = (SetSelectedSubtitleTrack) obj;
            return Intrinsics.areEqual(getSourceId(), setSelectedSubtitleTrack.getSourceId()) && Intrinsics.areEqual(this.subtitleTrack, setSelectedSubtitleTrack.subtitleTrack);
        }

        @Override
        public final int hashCode() {
            int hashCode = getSourceId().hashCode() * 31;
            SubtitleTrack subtitleTrack = this.subtitleTrack;
            // A null track leaves the hash at sourceId*31.
            return hashCode + (subtitleTrack == null ? 0 : subtitleTrack.hashCode());
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetSelectedSubtitleTrack(sourceId=" + getSourceId() + ", subtitleTrack=" + this.subtitleTrack + ')';
        }

        public SetSelectedSubtitleTrack(String sourceId, SubtitleTrack subtitleTrack) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // May be null, which every method in this class handles.
            this.subtitleTrack = subtitleTrack;
        }
    }

    /**
     * Carries no fields of its own. Its id is null both in the base field and from the getter, so
     * all instances are interchangeable.
     */
    public static final class DenylistSubtitleTrack extends SourceAction {
        /**
         * Being protected inside a final class, this constructor can be called only from this
         * package. It stores null as the base sourceId.
         */
        protected DenylistSubtitleTrack() {
            super(null);
        }

        @Override
        public final String getSourceId() {
            // Returns null, unlike the other subclasses, whose getters return an id that was
            // checked non-null. Callers that handle any SourceAction must allow for a null id
            // here.
            return null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DenylistSubtitleTrack)) {
                return false;
            }
            // This action carries no source id and no track, so both comparisons are between nulls.
            return Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null);
        }

        @Override
        public final int hashCode() {
            // The source id and the track are both null and contribute 0, so every instance hashes
            // to 0, which agrees with equals reporting all instances equal.
            return 0;
        }

        @Override
        public final String toString() {
            // Always renders as DenylistSubtitleTrack(sourceId=null, subtitleTrack=null).
            return "DenylistSubtitleTrack(sourceId=" + ((Object) getSourceId()) + ", subtitleTrack=" + ((Object) null) + ')';
        }
    }

    /**
     * Both sourceId and tracks pass through Intrinsics.checkNotNullParameter. The list is kept by reference, so later
     * changes by the caller alter equality and hashing.
     */
    public static final class SetSideLoadedSubtitleTracks extends SourceAction {
        public final String sourceId;
        public final List<SubtitleTrack> tracks;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetSideLoadedSubtitleTracks)) {
                return false;
            }
            SetSideLoadedSubtitleTracks setSideLoadedSubtitleTracks = (SetSideLoadedSubtitleTracks) obj;
            // Lists are compared element by element in order through List.equals.
            return Intrinsics.areEqual(getSourceId(), setSideLoadedSubtitleTracks.getSourceId()) && Intrinsics.areEqual(this.tracks, setSideLoadedSubtitleTracks.tracks);
        }

        @Override
        public final int hashCode() {
            // With sourceId "a" and an empty list the hash is 97*31+1 = 3008.
            return (getSourceId().hashCode() * 31) + this.tracks.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetSideLoadedSubtitleTracks(sourceId=" + getSourceId() + ", tracks=" + this.tracks + ')';
        }

        public SetSideLoadedSubtitleTracks(String sourceId, List<? extends SubtitleTrack> tracks) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            Intrinsics.checkNotNullParameter(tracks, "tracks");
            this.sourceId = sourceId;
            // The cast narrows the wildcard without copying the list.
            this.tracks = (List<SubtitleTrack>) tracks;
        }
    }

    /**
     * videoQuality is not passed to Intrinsics.checkNotNullParameter, yet hashCode dereferences it, so it must be non-null
     * when hashed.
     */
    public static final class SetSelectedVideoQuality extends SourceAction {
        public final String sourceId;
        public final VideoQuality videoQuality;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetSelectedVideoQuality)) {
                return false;
            }
            SetSelectedVideoQuality setSelectedVideoQuality = (SetSelectedVideoQuality) obj;
            // Qualities compare through VideoQuality.equals when this side is non-null, and two
            // nulls count as equal.
            return Intrinsics.areEqual(getSourceId(), setSelectedVideoQuality.getSourceId()) && Intrinsics.areEqual(this.videoQuality, setSelectedVideoQuality.videoQuality);
        }

        @Override
        public final int hashCode() {
            // Same formula as the other two-field actions: sourceId*31 + videoQuality.
            return (getSourceId().hashCode() * 31) + this.videoQuality.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "SetSelectedVideoQuality(sourceId=" + getSourceId() + ", videoQuality=" + this.videoQuality + ')';
        }

        public SetSelectedVideoQuality(String sourceId, VideoQuality videoQuality) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            this.sourceId = sourceId;
            // Stored without a check.
            this.videoQuality = videoQuality;
        }
    }

    /**
     * Subtitle tracks scoped by periodId. tracks passes through Intrinsics.checkNotNullParameter but periodId does not,
     * although hashCode dereferences both.
     */
    public static final class UpdateManifestSubtitleTracks extends SourceAction {
        public final CombinedPeriodId periodId;
        public final String sourceId;
        public final List<SubtitleTrack> tracks;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateManifestSubtitleTracks)) {
                return false;
            }
            UpdateManifestSubtitleTracks updateManifestSubtitleTracks = (UpdateManifestSubtitleTracks) obj;
            // sourceId, periodId and tracks must all match, the list in element order.
            return Intrinsics.areEqual(getSourceId(), updateManifestSubtitleTracks.getSourceId()) && Intrinsics.areEqual(this.periodId, updateManifestSubtitleTracks.periodId) && Intrinsics.areEqual(this.tracks, updateManifestSubtitleTracks.tracks);
        }

        @Override
        public final int hashCode() {
            // Computes (sourceId*31 + periodId)*31 + tracks, with int wrap-around on overflow.
            return (((getSourceId().hashCode() * 31) + this.periodId.hashCode()) * 31) + this.tracks.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "UpdateManifestSubtitleTracks(sourceId=" + getSourceId() + ", periodId=" + this.periodId + ", tracks=" + this.tracks + ')';
        }

        public UpdateManifestSubtitleTracks(String sourceId, CombinedPeriodId combinedPeriodId, List<? extends SubtitleTrack> tracks) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            Intrinsics.checkNotNullParameter(tracks, "tracks");
            this.sourceId = sourceId;
            this.periodId = combinedPeriodId;
            // The list is narrowed and kept by reference, so later changes by the caller alter
            // equality and hashing.
            this.tracks = (List<SubtitleTrack>) tracks;
        }
    }

    /**
     * Video qualities scoped by periodId. qualities passes through Intrinsics.checkNotNullParameter, but periodId must also
     * be non-null for hashCode to succeed.
     */
    public static final class UpdateAvailableVideoQualities extends SourceAction {
        public final CombinedPeriodId periodId;
        public final List<VideoQuality> qualities;
        public final String sourceId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateAvailableVideoQualities)) {
                return false;
            }
            UpdateAvailableVideoQualities updateAvailableVideoQualities = (UpdateAvailableVideoQualities) obj;
            // Matches only when the source, the period and the ordered list of qualities are all
            // equal.
            return Intrinsics.areEqual(getSourceId(), updateAvailableVideoQualities.getSourceId()) && Intrinsics.areEqual(this.periodId, updateAvailableVideoQualities.periodId) && Intrinsics.areEqual(this.qualities, updateAvailableVideoQualities.qualities);
        }

        @Override
        public final int hashCode() {
            // Hashes as (sourceId*31 + periodId)*31 + qualities. With an empty list the last term
            // is 1.
            return (((getSourceId().hashCode() * 31) + this.periodId.hashCode()) * 31) + this.qualities.hashCode();
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        @Override
        public final String toString() {
            return "UpdateAvailableVideoQualities(sourceId=" + getSourceId() + ", periodId=" + this.periodId + ", qualities=" + this.qualities + ')';
        }

        public UpdateAvailableVideoQualities(String sourceId, CombinedPeriodId combinedPeriodId, List<VideoQuality> qualities) {
            super(sourceId);
            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
            Intrinsics.checkNotNullParameter(qualities, "qualities");
            this.sourceId = sourceId;
            this.periodId = combinedPeriodId;
            // The parameter already has type List<VideoQuality>, so no cast is needed; the list is
            // still kept by reference.
            this.qualities = qualities;
        }
    }
}
