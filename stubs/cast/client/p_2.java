package cast.client;

import com.google.android.gms.cast.MediaTrack;

import java.util.List;

/** Stand-in: the obfuscated name cast.client.p_2 for Cast's MediaStatus; a plain subclass of fb.p_2. */
public class p_2 extends fb.p_2 {
    public p_2(long[] activeTrackIds, List<MediaTrack> mediaTracks, int playerState, long streamPosition,
               double playbackRate, double streamVolume, boolean muted, int currentItemId) {
        super(activeTrackIds, mediaTracks, playerState, streamPosition, playbackRate, streamVolume, muted, currentItemId);
    }
}
