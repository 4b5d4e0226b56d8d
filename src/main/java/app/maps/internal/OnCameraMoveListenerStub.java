/*
 * Receives camera-move binder calls (code 1) and turns each into a CameraMoveEvent that carries
 * the currently visible bounds. The gesture flag comes from cameraMoveReason, which
 * OnCameraMoveStartedListenerStub stores when a move starts. The started call must therefore
 * arrive first for the flag to describe this move.
 */
package app.maps.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLngBounds;

import binder.RemoteStub;
import googlemap.CameraMoveBinding;
import mapview.CameraMoveEvent;
import mapview.ReactMapView;

public abstract class OnCameraMoveListenerStub extends RemoteStub implements OnCameraMoveListener {

	public OnCameraMoveListenerStub() {
		super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
    	// The stub instance must be a CameraMoveBinding whose callback is a CameraMoveHandler;
    	// otherwise the casts throw ClassCastException.
    	ReactMapView.CameraMoveHandler listener = (ReactMapView.CameraMoveHandler) ((CameraMoveBinding) this).callback;
    	LatLngBounds bounds = listener.holder.getProjection().getVisibleRegion().latLngBounds;
		ReactMapView view = listener.reactMapView;
		// Drops the view's cached camera state on each move, because the camera has changed since
		// that state was cached.
		view.cachedCameraState = null;
        // Reason 1 marks a move started by a user gesture.
        boolean gesture = (1 == view.cameraMoveReason);
		CameraMoveEvent event = new CameraMoveEvent(view.getId(), bounds, true, gesture);
		view.eventDispatcher.dispatchEvent(event);
        parcel2.writeNoException();
		return true;
	}
}
