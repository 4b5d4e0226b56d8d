/*
 * Receives ground-overlay clicks, wraps the overlay binder read from the parcel in a
 * GroundOverlayClickEvent and passes it straight to the binding's callback. There is no lookup or
 * filtering, unlike the circle handler.
 */
package app.maps.internal;

import android.os.Parcel;

import binder.GroundOverlayHandle;
import binder.GroundOverlayHandleFactory;
import binder.RemoteStub;
import googlemap.GroundOverlayClickBinding;
import model.GroundOverlayClickEvent;

public abstract class OnGroundOverlayClickListenerStub extends RemoteStub implements OnGroundOverlayClickListener {

	public OnGroundOverlayClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
		// The overlay binder is the only argument this handler reads from the request parcel.
		GroundOverlayHandle overlay = GroundOverlayHandleFactory.asInterface(parcel.readStrongBinder());
        GroundOverlayClickEvent event = new GroundOverlayClickEvent(overlay);
        ((GroundOverlayClickBinding) this).callback.onGroundOverlayClick(event);
        parcel2.writeNoException();
		return true;
	}
}
