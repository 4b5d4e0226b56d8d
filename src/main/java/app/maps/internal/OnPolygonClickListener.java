/*
 * Empty binder interface for polygon clicks; OnPolygonClickListenerStub implements it.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnPolygonClickListener extends IInterface {
}
