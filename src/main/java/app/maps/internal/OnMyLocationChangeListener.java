/*
 * Empty binder interface for user-location changes; OnMyLocationChangeListenerStub implements it.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnMyLocationChangeListener extends IInterface {
}
