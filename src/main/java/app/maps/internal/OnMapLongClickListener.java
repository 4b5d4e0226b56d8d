package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface of OnMapLongClickListener as MapDelegate takes it; marker only, like the other listener interfaces here.
 */
public interface OnMapLongClickListener extends IInterface {
}
