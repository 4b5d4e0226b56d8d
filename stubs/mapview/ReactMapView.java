package mapview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import googlemap.MapDelegateHolder;

/**
 * Stand-in: react-native-maps' MapView, reduced to the state and helpers the map listener stubs use, which
 * carry the bodies of its map listeners. onMapReady registers those listeners with the map as it does.
 */
public class ReactMapView extends FrameLayout implements MapDelegateHolder.IndoorStateCallback, MapDelegateHolder.PoiClickCallback {

    /** Stand-in: React Native's event dispatcher, for the region-change events sent here. */
    public interface EventDispatcher {
        void dispatchEvent(CameraMoveEvent event);
    }

    public final MapDelegateHolder map;
    public final MapViewManager manager;
    public final Context reactContext;
    public final EventDispatcher eventDispatcher;
    /** Bounds of the last idle camera; a move makes them stale. */
    public LatLngBounds cachedCameraState;
    /** Reason of the last camera move start (1 = gesture). */
    public int cameraMoveReason;

    public ReactMapView(Context reactContext, MapViewManager manager, MapDelegateHolder map, EventDispatcher eventDispatcher) {
        super(reactContext);
        this.reactContext = reactContext;
        this.manager = manager;
        this.map = map;
        this.eventDispatcher = eventDispatcher;
    }

    public void onMapReady() {
        map.setOnCameraMoveStartedListener(new CameraMoveStartedHandler(this));
        map.setOnCameraMoveListener(new CameraMoveHandler(map, this));
        map.setOnIndoorStateChangeListener(this);
        map.setOnPoiClickListener(this);
        map.setOnMyLocationChangeListener(new MyLocationChangeHandler(this, this));
    }

    /** An event map holding the point as coordinate {latitude, longitude}. */
    public WritableMap createPositionEvent(LatLng point) {
        WritableMap event = new WritableNativeMap();
        WritableMap coordinate = new WritableNativeMap();
        coordinate.putDouble("latitude", point.latitude);
        coordinate.putDouble("longitude", point.longitude);
        event.putMap("coordinate", coordinate);
        return event;
    }

    public static final class CameraMoveHandler implements MapDelegateHolder.CameraMoveCallback {
        public final MapDelegateHolder holder;
        public final ReactMapView reactMapView;

        public CameraMoveHandler(MapDelegateHolder holder, ReactMapView reactMapView) {
            this.holder = holder;
            this.reactMapView = reactMapView;
        }
    }

    public static final class CameraMoveStartedHandler implements MapDelegateHolder.CameraMoveStartedCallback {
        public final ReactMapView reactMapView;

        public CameraMoveStartedHandler(ReactMapView reactMapView) {
            this.reactMapView = reactMapView;
        }
    }

    public static final class MyLocationChangeHandler implements MapDelegateHolder.MyLocationChangeCallback {
        public final ReactMapView reactMapView;
        public final View targetView;

        public MyLocationChangeHandler(ReactMapView reactMapView, View targetView) {
            this.reactMapView = reactMapView;
            this.targetView = targetView;
        }
    }
}
