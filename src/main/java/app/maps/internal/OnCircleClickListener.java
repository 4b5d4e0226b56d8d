/*
 * Empty binder interface for circle clicks; OnCircleClickListenerStub implements it.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnCircleClickListener extends IInterface {
}
