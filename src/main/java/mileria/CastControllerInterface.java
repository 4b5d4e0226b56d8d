/*
 * Binder interface for a cast controller whose queries, setters and session-wrapper getter all
 * declare RemoteException, since a call may reach another process.
 */
package mileria;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface CastControllerInterface extends IInterface {

    int getRouteCount() throws RemoteException;
    int getSessionId() throws RemoteException;
    boolean isRouteSelected() throws RemoteException;

    void setActiveState(int state) throws RemoteException;
    void setMediaState(int state) throws RemoteException;
    ObjectWrapper getSessionWrapper() throws RemoteException;
    void setStreamVolume(int vol) throws RemoteException;
    boolean isReady() throws RemoteException;
    boolean isSessionOpen() throws RemoteException;
}
