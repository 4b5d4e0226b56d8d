package com.google.android.gms.common.api;

/**
 * Stand-in: Play services' PendingResult (the result of a call that comes later). The behaviour is in
 * pb.a_2, its obfuscated name: setResultCallback runs the callback once the result is there; cancel
 * before a result gives the callback a result with status CANCELED.
 */
public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public abstract void cancel();

    public abstract boolean isCanceled();
}
