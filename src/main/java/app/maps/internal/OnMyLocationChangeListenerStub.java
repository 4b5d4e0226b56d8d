/*
 * Receives user-location updates as a wrapped android Location and pushes an onUserLocationChange
 * event to React. The event holds one coordinate map with position, altitude, time, accuracy,
 * speed, bearing and the mock-provider flag. The React context comes from the handler's
 * reactMapView, while the event targets the handler's targetView.
 */
package app.maps.internal;

import android.location.Location;
import android.os.Parcel;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import binder.RemoteStub;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperUtil;
import googlemap.MyLocationChangeBinding;
import mapview.ReactMapView;

public abstract class OnMyLocationChangeListenerStub extends RemoteStub implements OnMyLocationChangeListener {

	public OnMyLocationChangeListenerStub() {
		super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
		ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(parcel.readStrongBinder());
        ReactMapView.MyLocationChangeHandler listener = (ReactMapView.MyLocationChangeHandler) ((MyLocationChangeBinding) this).callback;

        // The wrapped object must be a Location: any other type throws ClassCastException, and a
        // null result fails at the first getter.
        Location location = (Location) ObjectWrapperUtil.unwrap(wrapper);
        WritableMap event = new WritableNativeMap();
        WritableMap coordinate = new WritableNativeMap();
        coordinate.putDouble("latitude", location.getLatitude());
        coordinate.putDouble("longitude", location.getLongitude());
        coordinate.putDouble("altitude", location.getAltitude());
        // Location time is milliseconds since the epoch, widened to double because every field in
        // the map is sent as a double.
        coordinate.putDouble("timestamp", (double) location.getTime());
        coordinate.putDouble("accuracy", (double) location.getAccuracy());
        coordinate.putDouble("speed", (double) location.getSpeed());
        // The heading key carries the Location bearing, in degrees.
        coordinate.putDouble("heading", (double) location.getBearing());
        coordinate.putBoolean("isFromMockProvider", location.isFromMockProvider());
        event.putMap("coordinate", coordinate);
        ReactMapView view = listener.reactMapView;
        view.manager.pushEvent(view.reactContext, listener.targetView, "onUserLocationChange", event);
        parcel2.writeNoException();
		return true;
	}
}
