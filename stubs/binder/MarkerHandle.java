package binder;

import android.os.IInterface;

/** Stand-in: Play services Maps' remote handle of a marker on the map (IMarkerDelegate); no member is called on it here. */
public interface MarkerHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
}
