package playback;

/** Stand-in: the media engine's playback state holder that a listener event reads (state = playback state). */
public class ListenerHolder {
    public final int state;

    public ListenerHolder(int state) {
        this.state = state;
    }
}
