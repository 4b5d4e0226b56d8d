/*
 * Receives info-window clicks, wraps the marker binder from the parcel in an InfoWindowClickEvent
 * and passes it straight to the binding's callback without filtering.
 */
package app.maps.internal;

import android.os.Parcel;

import binder.MarkerHandle;
import binder.MarkerHandleFactory;
import binder.RemoteStub;
import googlemap.InfoWindowClickBinding;
import model.InfoWindowClickEvent;

public abstract class OnInfoWindowClickListenerStub extends RemoteStub implements OnInfoWindowClickListener {

	public OnInfoWindowClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
		// The marker binder is the only argument this handler reads from the request parcel.
		MarkerHandle marker = MarkerHandleFactory.asInterface(parcel.readStrongBinder());
        InfoWindowClickEvent event = new InfoWindowClickEvent(marker);
        ((InfoWindowClickBinding) this).callback.onInfoWindowClick(event);
        parcel2.writeNoException();
		return true;
	}
}
