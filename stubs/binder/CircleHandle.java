package binder;

import android.os.IInterface;

/** Stand-in: Play services Maps' remote handle of a circle on the map (ICircleDelegate); no member is called on it here. */
public interface CircleHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";
}
