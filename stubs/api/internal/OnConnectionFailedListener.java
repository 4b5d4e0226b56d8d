package api.internal;

import com.google.android.gms.common.api.Status;

/** Stand-in: play-services OnConnectionFailedListener (the connection result given as a Status). */
public interface OnConnectionFailedListener {
    void onConnectionFailed(Status result);
}
