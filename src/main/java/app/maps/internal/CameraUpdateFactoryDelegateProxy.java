/*
 * Client side of the camera-update factory. Each method takes a request parcel from RemoteProxy,
 * writes its arguments in a fixed order, sends the parcel under its own transaction code and reads
 * an ObjectWrapper back from the reply. The descriptor string given to the constructor names the
 * remote interface this binder talks to. Codes and argument order must match what the remote side
 * reads, so neither can be changed on this side alone.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import binder.ParcelUtils;
import binder.RemoteProxy;
import dynamic.ObjectWrapper;
import app.maps.adapter.ObjectWrapperConverter;

public final class CameraUpdateFactoryDelegateProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {

	public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
	}

    @Override
    public final ObjectWrapper newCameraPosition(CameraPosition cameraPosition) {
        Parcel data = obtainRequest();
		ParcelUtils.writeParcelable(data, cameraPosition);
		// The same pattern holds in every method here: arguments are written, the call is made,
		// then the single ObjectWrapper is read from the reply.
		Parcel reply = transact(7, data);
		ObjectWrapper value = ObjectWrapperConverter.readObjectWrapper(reply);
		return value;
	}

    @Override
    public final ObjectWrapper newLatLng(LatLng latLng) {
        Parcel data = obtainRequest();
		ParcelUtils.writeParcelable(data, latLng);
		Parcel reply = transact(8, data);
		ObjectWrapper value = ObjectWrapperConverter.readObjectWrapper(reply);
		return value;
	}

    @Override
    public final ObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int width, int height) {
        Parcel data = obtainRequest();
		ParcelUtils.writeParcelable(data, latLngBounds);
		// Width, height and then a trailing zero int follow the bounds; the remote side reads them
		// in this order, so none can be dropped or swapped.
		data.writeInt(width);
		data.writeInt(height);
        data.writeInt(0);
		Parcel reply = transact(11, data);
		ObjectWrapper value = ObjectWrapperConverter.readObjectWrapper(reply);
		return value;
	}

    @Override
    public final ObjectWrapper newLatLngBoundsWithPadding(LatLngBounds latLngBounds, int padding) {
        Parcel data = obtainRequest();
		ParcelUtils.writeParcelable(data, latLngBounds);
        // Here only the single padding int follows the bounds, unlike the sized variant, which
        // writes three ints.
        data.writeInt(padding);
		Parcel reply = transact(10, data);
		ObjectWrapper value = ObjectWrapperConverter.readObjectWrapper(reply);
		return value;
	}
}
