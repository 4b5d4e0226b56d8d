package pb;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in: the obfuscated name pb.c_2 for Play services' Result (a sub-interface of the real-name
 * stand-in com.google.android.gms.common.api.Result); getStatusCode = the status (0 = success).
 */
public interface c_2 extends com.google.android.gms.common.api.Result {
    int getStatusCode();

    @Override
    default Status getStatus() {
        return new Status(getStatusCode());
    }
}
