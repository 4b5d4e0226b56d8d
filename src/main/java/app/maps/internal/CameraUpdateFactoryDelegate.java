/*
 * Declares the remote factory calls that turn a camera position, a point, or a bounds box (sized
 * or padded) into an ObjectWrapper camera update. CameraUpdateFactoryDelegateProxy implements each
 * call as one binder transaction.
 */
package app.maps.internal;

import android.os.IInterface;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.ObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {

	@NonNull
	ObjectWrapper newCameraPosition(@NonNull CameraPosition cameraPosition);

	@NonNull
	ObjectWrapper newLatLng(@NonNull LatLng latLng);

	@NonNull
	ObjectWrapper newLatLngBoundsWithSize(@NonNull LatLngBounds bounds, int width, int height);

	@NonNull
	ObjectWrapper newLatLngBoundsWithPadding(@NonNull LatLngBounds bounds, int padding);
}
