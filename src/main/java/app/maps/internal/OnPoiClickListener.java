package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface of OnPoiClickListener as MapDelegate takes it; marker only, like the other listener interfaces here.
 */
public interface OnPoiClickListener extends IInterface {
}
