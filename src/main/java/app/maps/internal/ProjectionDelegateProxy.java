/*
 * Client side of the projection. Each method sends one transaction on the RemoteProxy binder and
 * decodes the reply, either as a parcelable through its CREATOR or as an ObjectWrapper. The
 * camera-move stub reads the visible-region bounds through this path on every move.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import binder.ParcelUtils;
import binder.RemoteProxy;
import dynamic.ObjectWrapper;
import app.maps.adapter.ObjectWrapperConverter;
import model.VisibleRegion;

public final class ProjectionDelegateProxy extends RemoteProxy implements ProjectionDelegate {

	public ProjectionDelegateProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
	}

    @Override
	public final VisibleRegion getVisibleRegion() {
        // The request carries no arguments, only the interface header from obtainRequest.
        Parcel reply = transact(3, obtainRequest());
        VisibleRegion value = ParcelUtils.readParcelable(reply, VisibleRegion.CREATOR);
		// The reply is recycled only after the value has been read out of it.
		reply.recycle();
		return value;
	}

    @Override
	public final LatLng fromScreenLocation(ObjectWrapper objectWrapper) {
        Parcel data = obtainRequest();
		// The screen point goes over as a binder interface, not as a parcelable, so the remote
		// side calls back into this wrapper.
		ParcelUtils.writeStrongInterface(data, objectWrapper);
        Parcel reply = transact(1, data);
        LatLng value = ParcelUtils.readParcelable(reply, LatLng.CREATOR);
		reply.recycle();
		return value;
	}

    @Override
	public final ObjectWrapper toScreenLocation(LatLng latLng) {
        Parcel data = obtainRequest();
		ParcelUtils.writeParcelable(data, latLng);
        Parcel reply = transact(2, data);
        ObjectWrapper value = ObjectWrapperConverter.readObjectWrapper(reply);
		return value;
	}
}
