package binder;

import android.os.IInterface;

/** Stand-in: Play services Maps' remote handle of a polyline on the map (IPolylineDelegate); no member is called on it here. */
public interface PolylineHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";
}
