package model;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import binder.IndoorLevelHandle;
import binder.LocationHandle;

/** Stand-in: Play services Maps' IndoorBuilding, a client object over the building's remote handle. */
public final class IndoorBuildingWrapper {
    public final LocationHandle delegate;

    public IndoorBuildingWrapper(LocationHandle delegate) {
        this.delegate = delegate;
    }

    /** The building's levels in the remote order; a failed call is rethrown unchecked. */
    public List<IndoorLevelWrapper> getLevels() {
        List<IBinder> binders;
        try {
            binders = delegate.getLevels();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        List<IndoorLevelWrapper> levels = new ArrayList<>(binders.size());
        for (IBinder binder : binders) {
            levels.add(new IndoorLevelWrapper(IndoorLevelHandle.asInterface(binder)));
        }
        return levels;
    }
}
