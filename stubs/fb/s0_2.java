package fb;

/**
 * Stand-in: the obfuscated name fb.s0_2 for Cast's internal device client of a session: p = isConnected,
 * j = check connected (no-op while connected), field v = receiver volume (0..1), w = muted.
 */
public class s0_2 {
    public volatile double v = 1.0d;
    public volatile boolean w;
    private volatile boolean connected;

    public boolean p() {
        return connected;
    }

    public void j() {
        if (!connected) {
            throw new IllegalStateException("Not connected to a device");
        }
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
