package binder;

import android.os.IInterface;

/** Stand-in: Play services Maps' remote handle of a ground overlay on the map (IGroundOverlayDelegate); no member is called on it here. */
public interface GroundOverlayHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate";
}
