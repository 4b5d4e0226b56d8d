package castapi;

import com.google.android.gms.common.api.ResultCallback;

/** Stand-in: the cast library's ResultCallback (told the outcome of one pending call); a sub-interface of the real-name stand-in. */
public interface CastResultListener extends ResultCallback<CastResult> {
    void onResult(CastResult result);
}
