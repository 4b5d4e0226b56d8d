package api;

import android.os.RemoteException;

/** Stand-in: play-services RemoteCall (runs one call on the connected client and completes the TaskCompletionSource it gets). */
public interface RemoteOperation {
    void execute(Object client, Object taskHandler) throws RemoteException;
}
