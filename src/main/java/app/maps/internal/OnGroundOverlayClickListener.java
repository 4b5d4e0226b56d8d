/*
 * Empty binder interface for ground-overlay clicks; OnGroundOverlayClickListenerStub implements
 * it.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnGroundOverlayClickListener extends IInterface {
}
