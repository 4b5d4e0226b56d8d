/*
 * Turns indoor-map binder calls into React events on the ReactMapView, which is the binding's
 * callback. Code 1, focus changed, ignores the parcel and asks the view's map for the focused
 * building, then sends onIndoorBuildingFocused with every level plus the active index and
 * underground flag. Code 2, level activated, reads a building binder and sends
 * onIndoorLevelActivated only for a valid active index. Each remote getter rethrows
 * RemoteException as the unchecked RuntimeRemoteException; that exception leaves
 * dispatchTransaction before the reply is written, and no event is pushed.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

import binder.LocationHandle;
import binder.LocationHandleFactory;
import binder.RemoteStub;
import googlemap.IndoorStateListenerBinding;
import googlemap.MapDelegateHolder;
import mapview.ReactMapView;
import model.IndoorBuildingWrapper;
import model.IndoorLevelWrapper;

public abstract class OnIndoorStateChangeListenerStub extends RemoteStub implements OnIndoorStateChangeListener {

	public OnIndoorStateChangeListenerStub() {
		super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
	}

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1: {
                // The binding's callback must be the ReactMapView itself for this cast to succeed.
                MapDelegateHolder.IndoorStateCallback listener = ((IndoorStateListenerBinding) this).callback;
                ReactMapView view = (ReactMapView) listener;
                IndoorBuildingWrapper building = view.map.getFocusedBuilding();
                if (null != building) {
                    List<IndoorLevelWrapper> levels = building.getLevels();
                    WritableArray levelArray = Arguments.createArray();
                    // Indexes are counted in iteration order of getLevels, not taken from the
                    // remote side; three levels yield indexes 0, 1 and 2.
                    int i = 0;
                    for (IndoorLevelWrapper level : levels) {
                        WritableMap indoorLevelMap = Arguments.createMap();
                        indoorLevelMap.putInt("index", i++);
                        String name;
                        try {
                            // Each level name and short name costs its own remote call, so a
                            // building with n levels makes 2n calls before the event is built.
                            name = level.delegate.getName();
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                        indoorLevelMap.putString("name", name);
                        String shortName;
                        try {
                            shortName = level.delegate.getShortName();
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                        indoorLevelMap.putString("shortName", shortName);
                        levelArray.pushMap(indoorLevelMap);
                    }

                    WritableMap event = Arguments.createMap();
                    WritableMap indoorBuildingMap = Arguments.createMap();
                    indoorBuildingMap.putArray("levels", levelArray);
                    int activeLevelIndex;
                    try {
                        activeLevelIndex = building.delegate.getActiveLevelIndex();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    indoorBuildingMap.putInt("activeLevelIndex", activeLevelIndex);
                    boolean underground;
                    try {
                        underground = building.delegate.isUnderground();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    indoorBuildingMap.putBoolean("underground", underground);
                    event.putMap("IndoorBuilding", indoorBuildingMap);
                    view.manager.pushEvent(view.reactContext, view, "onIndoorBuildingFocused", event);
                } else {
                    WritableMap event = Arguments.createMap();
                    WritableArray levelArray = Arguments.createArray();
                    WritableMap indoorBuildingMap = Arguments.createMap();
                    indoorBuildingMap.putArray("levels", levelArray);
                    indoorBuildingMap.putInt("activeLevelIndex", 0);
                    indoorBuildingMap.putBoolean("underground", false);
                    event.putMap("IndoorBuilding", indoorBuildingMap);
                    view.manager.pushEvent(view.reactContext, view, "onIndoorBuildingFocused", event);
                }
                break;
            }
            case 2: {
                // Unlike code 1, this case takes the building from the parcel rather than from the
                // map's focus.
                LocationHandle handle = LocationHandleFactory.asInterface(parcel.readStrongBinder());
                MapDelegateHolder.IndoorStateCallback listener = ((IndoorStateListenerBinding) this).callback;
                IndoorBuildingWrapper building = new IndoorBuildingWrapper(handle);
                ReactMapView view = (ReactMapView) listener;

                int currIdx;
                try {
                    currIdx = building.delegate.getActiveLevelIndex();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // The range check guards the list lookup. With 3 levels, an index of -1 or 3 sends
                // no event, but the call still falls through to a successful reply.
                if (currIdx >= 0 && currIdx < building.getLevels().size()) {
                    IndoorLevelWrapper level = building.getLevels().get(currIdx);
                    WritableMap event = Arguments.createMap();
                    WritableMap indoorLevelMap = Arguments.createMap();
                    indoorLevelMap.putInt("activeLevelIndex", currIdx);
                    String name;
                    try {
                        name = level.delegate.getName();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    indoorLevelMap.putString("name", name);
                    String shortName;
                    try {
                        shortName = level.delegate.getShortName();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    indoorLevelMap.putString("shortName", shortName);
                    event.putMap("IndoorLevel", indoorLevelMap);
                    view.manager.pushEvent(view.reactContext, view, "onIndoorLevelActivated", event);
                }
                break;
            }
            default:
                return false;
        }

		// Both handled codes reach this point, including the cases that sent no event.
		reply.writeNoException();
		return true;
	}
}
