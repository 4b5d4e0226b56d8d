/*
 * Receives polygon clicks, wraps the polygon binder from the parcel in a PolygonClickEvent and
 * hands it directly to the binding's callback.
 */
package app.maps.internal;

import android.os.Parcel;

import binder.PolygonHandle;
import binder.PolygonHandleFactory;
import binder.RemoteStub;
import googlemap.PolygonClickBinding;
import model.PolygonClickEvent;

public abstract class OnPolygonClickListenerStub extends RemoteStub implements OnPolygonClickListener {

	public OnPolygonClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
		// The polygon binder is the only argument read; no collection lookup happens here, unlike
		// the circle handler.
		PolygonHandle polygon = PolygonHandleFactory.asInterface(parcel.readStrongBinder());
        PolygonClickEvent event = new PolygonClickEvent(polygon);
        ((PolygonClickBinding) this).callback.onPolygonClick(event);
        parcel2.writeNoException();
		return true;
	}
}
