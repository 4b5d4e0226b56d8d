package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface of OnMarkerDragListener as MapDelegate takes it; marker only, like the other listener interfaces here.
 */
public interface OnMarkerDragListener extends IInterface {
}
