package pb;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in: the obfuscated name pb.a_2 for Play services' PendingResult (a subclass of the real-name
 * stand-in). setResultCallback runs the callback when the result is set, or at once if it is there
 * already. cancel() before the result sets the result createFailedResult(CANCELED) instead; a result
 * set later is dropped.
 */
public class a_2<R extends Result> extends PendingResult<R> {
    private R result;
    private ResultCallback<? super R> callback;
    private boolean canceled;

    @Override
    public void setResultCallback(ResultCallback<? super R> callback) {
        R ready;
        synchronized (this) {
            this.callback = callback;
            ready = result;
        }
        if (ready != null) {
            callback.onResult(ready);
        }
    }

    public void setResult(R result) {
        ResultCallback<? super R> toCall;
        synchronized (this) {
            if (this.result != null) {
                return;
            }
            this.result = result;
            toCall = callback;
        }
        if (toCall != null) {
            toCall.onResult(result);
        }
    }

    public synchronized R getResult() {
        return result;
    }

    @Override
    public void cancel() {
        synchronized (this) {
            if (result != null) {
                return;
            }
            canceled = true;
        }
        setResult(createFailedResult(new Status(CommonStatusCodes.CANCELED)));
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    /** The result a failed or canceled call gets; a plain Result with the status. */
    @SuppressWarnings("unchecked")
    protected R createFailedResult(Status status) {
        return (R) (c_2) status::getStatusCode;
    }
}
