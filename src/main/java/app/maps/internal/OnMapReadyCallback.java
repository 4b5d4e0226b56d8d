package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface of OnMapReadyCallback as MapDelegate takes it; marker only, like the other listener interfaces here.
 */
public interface OnMapReadyCallback extends IInterface {
}
