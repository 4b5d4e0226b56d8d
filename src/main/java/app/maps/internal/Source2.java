package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface of the map's my-location-dot click listener as MapDelegate takes it; marker only, like the other listener interfaces here.
 */
public interface Source2 extends IInterface {
}
