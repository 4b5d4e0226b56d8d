/*
 * Receives the camera-move-started call and stores its int reason on the ReactMapView. It does
 * nothing else; OnCameraMoveListenerStub reads that value for every move that follows.
 */
package app.maps.internal;

import android.os.Parcel;

import binder.RemoteStub;
import googlemap.CameraMoveStartedBinding;
import mapview.ReactMapView;

public abstract class OnCameraMoveStartedListenerStub extends RemoteStub implements OnCameraMoveStartedListener {

	public OnCameraMoveStartedListenerStub() {
		super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
        ReactMapView.CameraMoveStartedHandler listener = (ReactMapView.CameraMoveStartedHandler) ((CameraMoveStartedBinding) this).callback;
        // The value is stored without checks; the move handler treats only the value 1 as a
        // gesture, and any other value counts as non-gesture.
        listener.reactMapView.cameraMoveReason = parcel.readInt();
        parcel2.writeNoException();
		return true;
	}
}
