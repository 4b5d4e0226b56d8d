/*
 * Receives point-of-interest clicks, reads the PointOfInterest parcelable from the request and
 * pushes an onPoiClick event. The event is the view's position event for the point's coordinates,
 * extended with placeId and name. The binding's callback must be the ReactMapView itself.
 */
package app.maps.internal;

import android.os.Parcel;

import com.facebook.react.bridge.WritableMap;

import binder.ParcelUtils;
import binder.RemoteStub;
import googlemap.PoiClickBinding;
import mapview.ReactMapView;
import model.PointOfInterest;

public abstract class OnPoiClickListenerStub extends RemoteStub implements OnPoiClickListener {

	public OnPoiClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnPoiClickListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
		// The parcelable is read through its CREATOR, so the request must carry it in the layout
		// that CREATOR expects.
		PointOfInterest poi = ParcelUtils.readParcelable(parcel, PointOfInterest.CREATOR);
        ReactMapView view = (ReactMapView) ((PoiClickBinding) this).callback;
        WritableMap event = view.createPositionEvent(poi.latLng);
        event.putString("placeId", poi.placeId);
        event.putString("name", poi.name);
        view.manager.pushEvent(view.reactContext, view, "onPoiClick", event);
        parcel2.writeNoException();
		return true;
	}
}
