/*
 * Empty binder interface for the camera-move-started callback; OnCameraMoveStartedListenerStub
 * implements it.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnCameraMoveStartedListener extends IInterface {
}
