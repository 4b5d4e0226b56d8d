/*
 * Empty binder interface for polyline clicks; OnPolylineClickListenerStub implements it.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnPolylineClickListener extends IInterface {
}
