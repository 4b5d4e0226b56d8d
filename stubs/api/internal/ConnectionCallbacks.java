package api.internal;

import android.os.Bundle;

/** Stand-in: play-services GoogleApiClient.ConnectionCallbacks (connected / suspended). */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
