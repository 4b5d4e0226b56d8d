package hb;

/**
 * Stand-in: the obfuscated name hb.v_2 for the RemoteMediaClient's internal request: a pending
 * result that h_2.M runs against its client; a failing run gives a non-zero status. The plain
 * request (no arguments of its own) is the stop request: the receiver ends the loaded media.
 */
public class v_2 extends pb.a_2 {
    public final h_2 client;

    public v_2(h_2 client) {
        this.client = client;
    }

    /** A canceled request gets a MediaChannelResult with the status. */
    @Override
    protected com.google.android.gms.common.api.Result createFailedResult(com.google.android.gms.common.api.Status status) {
        return new h_2.Result(status.getStatusCode());
    }

    /** Sends the request to the receiver. */
    public void run(h_2 client) {
        client.stop();
    }
}
