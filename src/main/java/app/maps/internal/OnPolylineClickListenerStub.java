/*
 * Receives polyline clicks, wraps the polyline binder from the parcel in a PolylineClickEvent and
 * hands it directly to the binding's callback.
 */
package app.maps.internal;

import android.os.Parcel;

import binder.PolylineHandle;
import binder.PolylineHandleFactory;
import binder.RemoteStub;
import googlemap.PolylineClickBinding;
import model.PolylineClickEvent;

public abstract class OnPolylineClickListenerStub extends RemoteStub implements OnPolylineClickListener {

	public OnPolylineClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
		// The polyline binder is the only argument read; no collection lookup happens here, unlike
		// the circle handler.
		PolylineHandle polyline = PolylineHandleFactory.asInterface(parcel.readStrongBinder());
        PolylineClickEvent event = new PolylineClickEvent(polyline);
        ((PolylineClickBinding) this).callback.onPolylineClick(event);
		parcel2.writeNoException();
		return true;
	}
}
