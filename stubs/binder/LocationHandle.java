package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in: Play services Maps' remote handle of an indoor building (IIndoorBuildingDelegate), the name the
 * code gives it; levels come as binders of IndoorLevelHandle.
 */
public interface LocationHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate";

    int getActiveLevelIndex() throws RemoteException;

    List<IBinder> getLevels() throws RemoteException;

    boolean isUnderground() throws RemoteException;
}
