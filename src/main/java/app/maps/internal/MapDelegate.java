/*
 * Declares the remote map object the view drives. It adds overlays and returns a handle for each,
 * moves or animates the camera, reads camera, projection and UI-settings delegates, toggles map
 * layers and registers one binder listener per kind of map event. Camera updates are passed as
 * ObjectWrapper values, the type CameraUpdateFactoryDelegate's methods return. Registered
 * listeners arrive back as calls into the matching stubs in this package, such as the camera-move
 * and click stubs.
 */
package app.maps.internal;

import android.os.IInterface;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import binder.CircleHandle;
import binder.GroundOverlayHandle;
import binder.LocationHandle;
import binder.MarkerHandle;
import binder.PolygonHandle;
import binder.PolylineHandle;
import binder.TileOverlayHandle;
import dynamic.ObjectWrapper;
import model.CircleOptions;
import model.GroundOverlayOptions;
import model.MapStyleOptions;
import model.MarkerOptions;
import model.ModelBuffer;
import model.ModelSettings;
import model.TileOverlayOptions;

public interface MapDelegate extends IInterface {

	LocationHandle getMyLocation();

	CircleHandle addCircle(CircleOptions circleOptions);

    PolylineHandle addPolyline(ModelBuffer polylineOptions);

    GroundOverlayHandle addGroundOverlay(GroundOverlayOptions groundOverlayOptions);

    TileOverlayHandle addTileOverlay(TileOverlayOptions tileOverlayOptions);

    MarkerHandle addMarker(MarkerOptions markerOptions);

    PolygonHandle addPolygon(ModelSettings polygonOptions);

	@NonNull
	CameraPosition getCameraPosition();

    @NonNull
    UiSettingsDelegate getUiSettings();

	/**
	 * The returned delegate is what ProjectionDelegateProxy implements; it gives the visible
	 * region and converts between screen points and coordinates.
	 */
	@NonNull
	ProjectionDelegate getProjection();

    void setPadding(int l, int t, int r, int b);

	/**
	 * Overload with a duration in milliseconds and a completion callback; the one-argument
	 * overload leaves both out.
	 */
	void animateCamera(ObjectWrapper update, int durationMs, CameraAnimationCallback cancelableCallback);

    /**
     * Applies the ObjectWrapper update at once, while animateCamera moves to the same kind of
     * update over time.
     */
    void moveCamera(@NonNull ObjectWrapper objectWrapper);

    void animateCamera(@NonNull ObjectWrapper update);

	void setOnCameraIdleListener(OnCameraIdleListener listener);

	void setOnCameraChangeListener(OnCameraChangeListener listener);

	/**
	 * Pairs with the move listener: the move-started stub stores the reason that the move stub
	 * later reads to flag user gestures.
	 */
	void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener);

	void setOnCameraMoveListener(OnCameraMoveListener listener);

    void setOnMapClickListener(OnMapClickListener listener);

    void setOnMapLongClickListener(OnMapLongClickListener listener);

	void setOnMarkerClickListener(OnMarkerClickListener listener);

	void setOnMarkerDragListener(OnMarkerDragListener listener);

    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener);

    void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener);

	void setInfoWindowAdapter(SnapshotReadyCallback adapter, ObjectWrapper delegate);

    void setOnMapLoadedCallback(OnMapLoadedCallback listener);

    void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener);

    void setOnPoiClickListener(OnPoiClickListener listener);

    void setOnPolylineClickListener(OnPolylineClickListener listener);

    void setOnPolygonClickListener(OnPolygonClickListener listener);

    void setOnCircleClickListener(OnCircleClickListener listener);

	void setLatLngBoundsForCameraTarget(LatLngBounds bounds);

    void setMinZoomPreference(float value);

    void setMaxZoomPreference(float value);

	/**
	 * Unlike most setters here, returns a boolean result from the remote side.
	 */
	boolean setMapStyle(MapStyleOptions options);

	void setMapType(int type);

    boolean setIndoorEnabled(boolean value);

    void setTrafficEnabled(boolean value);

    void setMyLocationEnabled(boolean value);

    void setBuildingsEnabled(boolean value);

    void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener);

    void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener);

    void setOnMyLocationClickListener(Source2 listener);

    void setOnMyLocationChangeListener(OnMyLocationChangeListener listener);
}
