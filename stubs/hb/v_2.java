package hb;

/**
 * Stand-in: the obfuscated name hb.v_2 for the RemoteMediaClient's internal request: a pending
 * result that h_2.M runs against its client; a failing run gives a non-zero status.
 */
public abstract class v_2 extends pb.a_2 {
    public final h_2 client;

    public v_2(h_2 client) {
        this.client = client;
    }

    /** Sends the request to the receiver. */
    public abstract void run(h_2 client);
}
