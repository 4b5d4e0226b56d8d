package fb;

import com.google.android.gms.cast.MediaTrack;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in: the obfuscated name fb.p_2 for Cast's MediaStatus (cast.client.p_2 is a plain subclass):
 * field T = active track ids, plus the media tracks of the current item and the play state.
 */
public class p_2 {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    public final long[] T;
    public final List<MediaTrack> mediaTracks;
    public final int playerState;
    public final long streamPosition;
    public final double playbackRate;
    public final double streamVolume;
    public final boolean muted;
    public final int currentItemId;

    public p_2(long[] activeTrackIds, List<MediaTrack> mediaTracks, int playerState, long streamPosition,
               double playbackRate, double streamVolume, boolean muted, int currentItemId) {
        this.T = activeTrackIds;
        this.mediaTracks = mediaTracks == null ? Collections.emptyList() : mediaTracks;
        this.playerState = playerState;
        this.streamPosition = streamPosition;
        this.playbackRate = playbackRate;
        this.streamVolume = streamVolume;
        this.muted = muted;
        this.currentItemId = currentItemId;
    }

    public long[] getActiveTrackIds() {
        return T;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    public int getPlayerState() {
        return playerState;
    }
}
