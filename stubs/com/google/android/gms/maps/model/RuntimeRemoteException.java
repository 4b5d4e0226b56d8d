package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** Stand-in: Play services Maps' RuntimeRemoteException, an unchecked wrapper of a RemoteException. */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
