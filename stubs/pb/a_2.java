package pb;

/**
 * Stand-in: the obfuscated name pb.a_2 for Play services' PendingResult. setResultCallback runs the
 * callback when the result is set, or at once if it is there already.
 */
public class a_2 {
    private c_2 result;
    private d_2 callback;

    public synchronized void setResultCallback(d_2 callback) {
        this.callback = callback;
        if (result != null) {
            callback.a(result);
        }
    }

    public void setResult(c_2 result) {
        d_2 toCall;
        synchronized (this) {
            this.result = result;
            toCall = callback;
        }
        if (toCall != null) {
            toCall.a(result);
        }
    }

    public synchronized c_2 getResult() {
        return result;
    }
}
