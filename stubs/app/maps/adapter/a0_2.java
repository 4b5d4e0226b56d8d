package app.maps.adapter;

/**
 * Stand-in: the obfuscated name app.maps.adapter.a0_2 for a RemoteMediaClient request with one
 * double. Its only sender is CastPlayerController.setPlaybackSpeed (through cast.VolumeTask), so it
 * stands for the set-playback-rate request.
 */
public class a0_2 extends hb.v_2 {
    public final double playbackRate;

    public a0_2(hb.h_2 client, double playbackRate) {
        super(client);
        this.playbackRate = playbackRate;
    }

    @Override
    public void run(hb.h_2 client) {
        client.setPlaybackRate(playbackRate);
    }
}
