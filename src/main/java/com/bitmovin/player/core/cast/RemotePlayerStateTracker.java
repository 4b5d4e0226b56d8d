package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.mime.TimeUnitsKt;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

import cast.CastPositionListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows the receiver's media status while a cast session is up and hands it to the player as
 * the receiver's player state (CafStateConverter.onReceiverState, i.e. PrivateCastEvent.PlayerState):
 * playing or paused, the current time of the loaded item, whether it is live with its time shift and max time
 * shift, and its active audio and text tracks; the
 * receiver's audio and text tracks (id = the receiver's track id) go to the active source's remote
 * track lists. It attaches a CastPositionListener to
 * the remote media client of each started session (and of a session already started when it is
 * built) and detaches it when the session ends or the playlist is disposed.
 */
public final class RemotePlayerStateTracker extends CastSessionListener implements RemoteTrackChangeObserver {
    public final gb.b_2 castContext;
    public final CafStateConverter cafStateConverter;
    /** Set by dispose: no state is taken from the receiver any more. */
    public volatile boolean released;
    /** The last player state read from the receiver; null before the first one. */
    public volatile PlayerState playerState;
    private hb.h_2 attachedClient;
    private CastPositionListener positionListener;

    public final PlaybackStore store;
    private List<AudioTrack> remoteAudioTracks = new ArrayList<>();
    private List<SubtitleTrack> remoteSubtitleTracks = new ArrayList<>();

    public RemotePlayerStateTracker(gb.b_2 castContext, CafStateConverter cafStateConverter, PlaybackStore store) {
        Intrinsics.checkNotNullParameter(castContext, "castContext");
        Intrinsics.checkNotNullParameter(cafStateConverter, "cafStateConverter");
        this.castContext = castContext;
        this.cafStateConverter = cafStateConverter;
        this.store = store;
        castContext.d().a(this);
        gb.e_2 currentSession = castContext.d().c();
        if (currentSession != null && currentSession.c()) {
            attach(currentSession.n());
        }
    }

    /** The remote media client of the current session, or null while there is none. */
    public static hb.h_2 getRemoteMediaClient(gb.b_2 castContext) {
        gb.e_2 session = CastSessionRegistry.getCurrentSession(castContext);
        return session != null ? session.n() : null;
    }

    /** Reads the receiver's play state from client, at currentTime seconds into the loaded item. */
    public static void updatePlayerState(RemotePlayerStateTracker tracker, hb.h_2 client, double currentTime) {
        boolean playing = client.isPlaying();
        boolean loaded = !client.getQueueItemIds().isEmpty();
        fb.p_2 status = client.g();
        List<AudioTrack> audioTracks = new ArrayList<>();
        AudioTrack activeAudio = null;
        for (MediaTrack track : MediaTrackUtil.selectAudio(status)) {
            AudioTrack audio = new AudioTrack(null, track.name, String.valueOf(track.J), false, track.language, null);
            audioTracks.add(audio);
            activeAudio = isActive(status, track) ? audio : activeAudio;
        }
        List<SubtitleTrack> subtitleTracks = new ArrayList<>();
        SubtitleTrack activeSubtitle = null;
        for (MediaTrack track : MediaTrackUtil.selectSubtitle(status)) {
            SubtitleTrack subtitle = new SubtitleTrack(null, track.contentType, track.name, String.valueOf(track.J), false,
                    track.language, false);
            subtitleTracks.add(subtitle);
            activeSubtitle = isActive(status, track) ? subtitle : activeSubtitle;
        }
        // A live stream's time shift is the distance to its live edge (the end of its seekable range); its max
        // time shift that of the range's start.
        boolean live = client.isLiveStream();
        double liveEdge = TimeUnitsKt.millisToSeconds(client.getApproximateLiveSeekableRangeEnd());
        double timeShift = live ? currentTime - liveEdge : 0.0d;
        double maxTimeShift = live ? TimeUnitsKt.millisToSeconds(client.getApproximateLiveSeekableRangeStart()) - liveEdge : 0.0d;
        tracker.playerState = new PlayerState(true, playing, loaded && !playing, false, live, false, false, false,
                0, currentTime, null, null, 0, timeShift, maxTimeShift, 0.0d, activeAudio, activeSubtitle, null, null, null, null);
        String sourceId = tracker.store.getPlaybackState().activeSourceId.getValue();
        if (!audioTracks.equals(tracker.remoteAudioTracks)) {
            tracker.remoteAudioTracks = audioTracks;
            tracker.store.dispatch(new SourceAction.SetRemoteAudioTracks(sourceId, audioTracks));
        }
        if (!subtitleTracks.equals(tracker.remoteSubtitleTracks)) {
            tracker.remoteSubtitleTracks = subtitleTracks;
            tracker.store.dispatch(new SourceAction.SetRemoteSubtitleTracks(sourceId, subtitleTracks));
        }
    }

    private static boolean isActive(fb.p_2 status, MediaTrack track) {
        for (long id : status.getActiveTrackIds()) {
            if (id == track.J) {
                return true;
            }
        }
        return false;
    }

    private synchronized void attach(hb.h_2 client) {
        if (client == null || client == attachedClient || released) {
            return;
        }
        detach();
        attachedClient = client;
        positionListener = new CastPositionListener(this);
        client.addProgressListener(positionListener);
        // The receiver may already hold media (loaded when the session started): take its state now.
        positionListener.a(client.c.p());
    }

    private synchronized void detach() {
        if (attachedClient != null) {
            attachedClient.removeProgressListener(positionListener);
            attachedClient = null;
            positionListener = null;
        }
    }

    // Session started: follow its media client.
    @Override
    public void g(gb.e_2 castSession, String sessionId) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        attach(castSession.n());
    }

    // Session ending: stop following it.
    @Override
    public void m(gb.e_2 castSession) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        detach();
    }

    @Override
    public void dispose() {
        released = true;
        castContext.d().e(this);
        detach();
    }
}
