package com.google.android.gms.common.api;

/** Stand-in: Play services' ResultCallback (onResult gets the Result of a PendingResult). pb.d_2 is a sub-interface. */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
