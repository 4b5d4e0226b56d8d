/*
 * Declares the remote projection: the visible region, and conversion between wrapped screen points
 * and LatLng coordinates, implemented by ProjectionDelegateProxy.
 */
package app.maps.internal;

import android.os.IInterface;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import dynamic.ObjectWrapper;
import model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {

	@NonNull
	VisibleRegion getVisibleRegion();

	@NonNull
	LatLng fromScreenLocation(@NonNull ObjectWrapper objectWrapper);

	@NonNull
	ObjectWrapper toScreenLocation(@NonNull LatLng latLng);
}
