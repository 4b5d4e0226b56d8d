/*
 * Each setter passes the listener's binding, or null, to the map delegate. There is no try/catch
 * around these calls, unlike GoogleMap, which catches RemoteException from its delegate and
 * rethrows it as RuntimeRemoteException.
 */
package googlemap;

import android.graphics.Bitmap;

import app.maps.internal.MapDelegate;
import app.maps.internal.ProjectionDelegate;
import binder.LocationHandle;
import model.CircleHandleWrapper;
import model.GroundOverlayClickEvent;
import model.IndoorBuildingWrapper;
import model.InfoWindowClickEvent;
import model.PolygonClickEvent;
import model.PolylineClickEvent;

/**
 * Stand-in: Play services Maps' GoogleMap, the client over the remote map delegate. Each listener setter
 * wraps the user's callback in its binding stub and registers that with the delegate; null unregisters.
 * The callbacks whose bodies the binding stubs carry themselves (react-native-maps' handlers) are marker
 * interfaces here.
 */
public class MapDelegateHolder {

    public interface CameraMoveCallback {
    }

    public interface CameraMoveStartedCallback {
    }

    public interface CircleClickBinding {
        void onCircleClick(CircleHandleWrapper circle);
    }

    public interface GroundOverlayClickCallback {
        void onGroundOverlayClick(GroundOverlayClickEvent groundOverlay);
    }

    public interface IndoorStateCallback {
    }

    public interface InfoWindowClickCallback {
        void onInfoWindowClick(InfoWindowClickEvent marker);
    }

    public interface InfoWindowLongClickCallback {
        void onInfoWindowLongClick(InfoWindowClickEvent marker);
    }

    public interface MyLocationChangeCallback {
    }

    public interface PoiClickCallback {
    }

    public interface PolygonClickCallback {
        void onPolygonClick(PolygonClickEvent polygon);
    }

    public interface PolylineClickCallback {
        void onPolylineClick(PolylineClickEvent polyline);
    }

    public interface SnapshotCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapDelegate delegate;

    /**
     * A null delegate is stored as given and fails only on the first call. GoogleMap's constructor
     * rejects null at once through Preconditions.checkNotNull.
     */
    public MapDelegateHolder(MapDelegate delegate) {
        this.delegate = delegate;
    }

    public ProjectionDelegate getProjection() {
        return delegate.getProjection();
    }

    /** The building in focus, or null; MapDelegate names this call getMyLocation. */
    public IndoorBuildingWrapper getFocusedBuilding() {
        LocationHandle handle = delegate.getMyLocation();
        return handle == null ? null : new IndoorBuildingWrapper(handle);
    }

    public void setOnCameraMoveListener(CameraMoveCallback listener) {
        delegate.setOnCameraMoveListener(listener == null ? null : new CameraMoveBinding(listener));
    }

    public void setOnCameraMoveStartedListener(CameraMoveStartedCallback listener) {
        delegate.setOnCameraMoveStartedListener(listener == null ? null : new CameraMoveStartedBinding(listener));
    }

    public void setOnCircleClickListener(CircleClickBinding listener) {
        delegate.setOnCircleClickListener(listener == null ? null : new CircleClickListenerBinding(listener));
    }

    public void setOnGroundOverlayClickListener(GroundOverlayClickCallback listener) {
        delegate.setOnGroundOverlayClickListener(listener == null ? null : new GroundOverlayClickBinding(listener));
    }

    public void setOnIndoorStateChangeListener(IndoorStateCallback listener) {
        delegate.setOnIndoorStateChangeListener(listener == null ? null : new IndoorStateListenerBinding(listener));
    }

    public void setOnInfoWindowClickListener(InfoWindowClickCallback listener) {
        delegate.setOnInfoWindowClickListener(listener == null ? null : new InfoWindowClickBinding(listener));
    }

    public void setOnInfoWindowLongClickListener(InfoWindowLongClickCallback listener) {
        delegate.setOnInfoWindowLongClickListener(listener == null ? null : new InfoWindowLongClickListenerBinding(listener));
    }

    public void setOnMyLocationChangeListener(MyLocationChangeCallback listener) {
        delegate.setOnMyLocationChangeListener(listener == null ? null : new MyLocationChangeBinding(listener));
    }

    public void setOnPoiClickListener(PoiClickCallback listener) {
        delegate.setOnPoiClickListener(listener == null ? null : new PoiClickBinding(listener));
    }

    public void setOnPolygonClickListener(PolygonClickCallback listener) {
        delegate.setOnPolygonClickListener(listener == null ? null : new PolygonClickBinding(listener));
    }

    public void setOnPolylineClickListener(PolylineClickCallback listener) {
        delegate.setOnPolylineClickListener(listener == null ? null : new PolylineClickBinding(listener));
    }
}
