/*
 * Turns id-based selection requests for audio tracks, video and audio qualities, and subtitle
 * tracks into actions dispatched to the source store for this controller's source id. Each setter
 * looks up the object with the given id in the current source state and dispatches only when it
 * finds one, except that a null subtitle id dispatches null. The audio-track and subtitle setters
 * first check the remote connection state and, when connected or disconnecting, search the remote
 * track lists and dispatch remote-selection actions instead. The quality setters treat auto as a
 * special id mapped to a shared AUTO constant.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.connection.ConnectionStateKt;
import com.bitmovin.player.core.actions.SourceAction.SetPreferredAudioQuality;
import com.bitmovin.player.core.actions.SourceAction.SetPreferredAudioTrack;
import com.bitmovin.player.core.actions.SourceAction.SetRemoteSelectedAudioTrack;
import com.bitmovin.player.core.actions.SourceAction.SetRemoteSelectedSubtitleTrack;
import com.bitmovin.player.core.actions.SourceAction.SetSelectedSubtitleTrack;
import com.bitmovin.player.core.actions.SourceAction.SetSelectedVideoQuality;
import com.bitmovin.player.core.actions.SourceStateKt;
import com.bitmovin.player.core.actions.SourceStore2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import strings.StringMatcher;

public final class TrackSelectionController implements SourceIdCallback {
    public final String sourceId;
    public final SourceStore2 store;

    public TrackSelectionController(String str, SourceStore2 sourceStore2) {
        Intrinsics.checkNotNullParameter(str, "sourceId");
        Intrinsics.checkNotNullParameter(sourceStore2, "store");
        this.sourceId = str;
        this.store = sourceStore2;
    }

    @Override
    public final void setAudioTrack(String str) {
        Intrinsics.checkNotNullParameter(str, "trackId");
        // While a remote connection is connected or disconnecting, the lookup runs over
        // remoteAudioTracks, matching each track's M value, and the local preferred track is left
        // untouched.
        if (ConnectionStateKt.isConnectedOrDisconnecting(this.store.getActionStore().remoteConnection.getValue())) {
            Iterable value = (Iterable) this.store.getSourceState().remoteAudioTracks.getValue();
            Object obj = null;
            Iterator it = value.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((AudioTrack) next).M, str)) {
                    obj = next;
                    break;
                }
            }
            AudioTrack audioTrack = (AudioTrack) obj;
            // An id with no remote match ends the call without dispatching and without falling
            // back to the local tracks.
            if (audioTrack == null) {
                return;
            }
            this.store.dispatch(new SetRemoteSelectedAudioTrack(this.sourceId, audioTrack));
            return;
        }
        // Locally the lookup runs over the tracks getSelectedAudioTracks returns; a null result or
        // no match dispatches nothing, and a match becomes a preferred-track action.
        Iterable<AudioTrack> selectedAudioTracks = SourceStateKt.getSelectedAudioTracks(this.store.getSourceState());
        if (selectedAudioTracks != null) {
            Object obj;
            Iterator<AudioTrack> iterator = selectedAudioTracks.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                Object next = iterator.next();
                if (Intrinsics.areEqual(((AudioTrack) next).M, str)) {
                    obj = next;
                    break;
                }
            }
            AudioTrack audioTrack = (AudioTrack) obj;
            if (audioTrack == null) {
                return;
            }
            this.store.dispatch(new SetPreferredAudioTrack(this.sourceId, audioTrack));
        }
    }

    @Override
    public final void setVideoQuality(String str) {
        VideoQuality videoQuality;
        Intrinsics.checkNotNullParameter(str, "qualityId");
        // When StringMatcher matches the id against auto, the AUTO constant is used and the
        // quality list is not consulted.
        if (StringMatcher.matches(str, "auto")) {
            videoQuality = com.bitmovin.player.core.quality.VideoQualityProvider.AUTO;
        } else {
            // Otherwise qualities are matched on their a value; a null list returns at once, and
            // no match leaves videoQuality null so nothing is dispatched below.
            Iterable<VideoQuality> selectedVideoQualities = SourceStateKt.getSelectedVideoQualities(this.store.getSourceState());
            if (selectedVideoQualities != null) {
                Iterator<VideoQuality> it = selectedVideoQualities.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        videoQuality = null;
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((VideoQuality) next).a, str)) {
                        videoQuality = (VideoQuality) next;
                        break;
                    }
                }
            } else {
                return;
            }
        }
        if (videoQuality == null) {
            return;
        }
        // Video uses a selected-quality action, whereas setAudioQuality dispatches a
        // preferred-quality action.
        this.store.dispatch(new SetSelectedVideoQuality(this.sourceId, videoQuality));
    }

    @Override
    public final void setAudioQuality(String str) {
        AudioQuality audioQuality;
        Intrinsics.checkNotNullParameter(str, "qualityId");
        // Same shape as setVideoQuality: auto maps to the audio AUTO constant, and any other id
        // must match a quality's a value or the call does nothing.
        if (StringMatcher.matches(str, "auto")) {
            audioQuality = com.bitmovin.player.core.audioquality.AudioQualityService.AUTO;
        } else {
            Iterable<AudioQuality> selectedAudioQualities = SourceStateKt.getSelectedAudioQualities(this.store.getSourceState());
            if (selectedAudioQualities != null) {
                Iterator<AudioQuality> it = selectedAudioQualities.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        audioQuality = null;
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((AudioQuality) next).a, str)) {
                        audioQuality = (AudioQuality) next;
                        break;
                    }
                }
            } else {
                return;
            }
        }
        if (audioQuality == null) {
            return;
        }
        this.store.dispatch(new SetPreferredAudioQuality(this.sourceId, audioQuality));
    }

    @Override
    public final void setSubtitleTrack(String str) {
        SubtitleTrack subtitleTrack;
        if (ConnectionStateKt.isConnectedOrDisconnecting(this.store.getActionStore().remoteConnection.getValue())) {
            Iterable value = (Iterable) this.store.getSourceState().remoteSubtitleTracks.getValue();
            Object obj = null;
            Iterator it = value.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((SubtitleTrack) next).M, str)) {
                    obj = next;
                    break;
                }
            }
            SubtitleTrack remoteTrack = (SubtitleTrack) obj;
            // A null id dispatches the search result, which is null unless some track's M is also
            // null; a non-null id dispatches only when a remote track matched.
            if (str == null || remoteTrack != null) {
                this.store.dispatch(new SetRemoteSelectedSubtitleTrack(this.sourceId, remoteTrack));
                return;
            }
            return;
        }
        // Locally the search covers getSelectedSubtitleTracks with the same rule: dispatch for a
        // null id or a found track, otherwise nothing.
        Iterable<SubtitleTrack> selectedSubtitleTracks = SourceStateKt.getSelectedSubtitleTracks(this.store.getSourceState());
        Iterator<SubtitleTrack> iterator = selectedSubtitleTracks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                subtitleTrack = null;
                break;
            }
            Object next = iterator.next();
            if (Intrinsics.areEqual(((SubtitleTrack) next).M, str)) {
                subtitleTrack = (SubtitleTrack) next;
                break;
            }
        }
        if (str == null || subtitleTrack != null) {
            this.store.dispatch(new SetSelectedSubtitleTrack(this.sourceId, subtitleTrack));
        }
    }
}
