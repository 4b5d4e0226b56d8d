package binder;

import android.os.IInterface;

/** Stand-in: Play services Maps' remote handle of a polygon on the map (IPolygonDelegate); no member is called on it here. */
public interface PolygonHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";
}
