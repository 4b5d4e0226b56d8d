/*
 * Receives circle-click calls, wraps the clicked circle's binder in a CircleHandleWrapper and
 * routes the click to the listener of the collection entry that holds it. The binding's callback
 * must be a MarkerCollection, or the cast throws ClassCastException.
 */
package app.maps.internal;

import android.os.Parcel;

import binder.CircleHandle;
import binder.CircleHandleFactory;
import binder.RemoteStub;
import collections.MarkerCollection;
import googlemap.CircleClickListenerBinding;
import googlemap.MapDelegateHolder;
import model.CircleHandleWrapper;

public abstract class OnCircleClickListenerStub extends RemoteStub implements OnCircleClickListener {

	public OnCircleClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnCircleClickListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
		CircleHandle circle = CircleHandleFactory.asInterface(parcel.readStrongBinder());
        MapDelegateHolder.CircleClickBinding listener = ((CircleClickListenerBinding) this).callback;
        MarkerCollection collection = (MarkerCollection) listener;
        // Looks up the collection of the clicked circle and hands the click to its listener.
        CircleHandleWrapper clicked = new CircleHandleWrapper(circle);
        MarkerCollection.ModelWithTag entry = (MarkerCollection.ModelWithTag) collection.itemCollections.get(clicked);
        // A circle with no collection entry, or an entry without a click listener, is dropped
        // silently, yet the reply still reports success.
        if (entry != null && entry.clickListener != null) {
            entry.clickListener.onCircleClick(clicked);
        }
        parcel2.writeNoException();
		return true;
	}
}
