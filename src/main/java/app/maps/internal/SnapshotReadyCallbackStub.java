/*
 * Delivers a snapshot bitmap to the binding's callback in one of two forms. Code 1 carries the
 * Bitmap as a parcelable, and code 2 carries it wrapped in an ObjectWrapper that is unwrapped
 * locally. Both end in the same onSnapshotReady call; any other code returns false and nothing is
 * read or written.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;

import binder.ParcelUtils;
import binder.RemoteStub;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperUtil;
import googlemap.SnapshotBinding;

public abstract class SnapshotReadyCallbackStub extends RemoteStub implements SnapshotReadyCallback {

	public SnapshotReadyCallbackStub() {
		super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		switch (i) {
		case 1:
			Bitmap bitmap = ParcelUtils.readParcelable(parcel, Bitmap.CREATOR);
			((SnapshotBinding) this).callback.onSnapshotReady(bitmap);
			break;
		case 2:
			// If the unwrapped object is not a Bitmap, the cast throws ClassCastException before
			// the callback runs.
			ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(parcel.readStrongBinder());
			((SnapshotBinding) this).callback.onSnapshotReady((Bitmap) ObjectWrapperUtil.unwrap(objectWrapper));
			break;
		default:
			return false;
		}
		parcel2.writeNoException();
		return true;
	}
}
