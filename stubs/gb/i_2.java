package gb;

/** Stand-in: the obfuscated name gb.i_2 for Cast's Session: c = isConnected, d = isConnecting. */
public abstract class i_2 {
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTING = 3;

    private volatile int state = STATE_IDLE;
    private final String sessionId;

    protected i_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean c() {
        return state == STATE_CONNECTED;
    }

    public boolean d() {
        return state == STATE_CONNECTING;
    }

    public boolean isConnected() {
        return c();
    }

    public boolean isConnecting() {
        return d();
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getState() {
        return state;
    }

    /**
     * Cast's Session has no public state setter; here any caller sets any int, with no check.
     */
    public void setState(int state) {
        this.state = state;
    }
}
