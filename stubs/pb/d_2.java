package pb;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/**
 * Stand-in: the obfuscated name pb.d_2 for Play services' ResultCallback (a sub-interface of the
 * real-name stand-in); a = onResult.
 */
public interface d_2 extends ResultCallback<Result> {
    void a(c_2 result);

    @Override
    default void onResult(Result result) {
        a((c_2) result);
    }
}
