/*
 * Empty binder interface for the camera-move callback; OnCameraMoveListenerStub implements it.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnCameraMoveListener extends IInterface {
}
