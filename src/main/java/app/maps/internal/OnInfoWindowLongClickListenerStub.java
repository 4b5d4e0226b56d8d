/*
 * Receives info-window long clicks and routes each one to the listener of the collection entry
 * that holds the marker. The event object itself is the lookup key into itemCollections. The
 * binding's callback must be an InfoWindowCollection, or the cast throws ClassCastException.
 */
package app.maps.internal;

import android.os.Parcel;

import binder.MarkerHandle;
import binder.MarkerHandleFactory;
import binder.RemoteStub;
import collections.InfoWindowCollection;
import googlemap.InfoWindowLongClickListenerBinding;
import googlemap.MapDelegateHolder;
import model.InfoWindowClickEvent;

public abstract class OnInfoWindowLongClickListenerStub extends RemoteStub implements OnInfoWindowLongClickListener {

	public OnInfoWindowLongClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		if (i != 1) {
			return false;
		}
		MarkerHandle marker = MarkerHandleFactory.asInterface(parcel.readStrongBinder());
        MapDelegateHolder.InfoWindowLongClickCallback listener = ((InfoWindowLongClickListenerBinding) this).callback;
        InfoWindowCollection collection = (InfoWindowCollection) listener;
        InfoWindowClickEvent event = new InfoWindowClickEvent(marker);
        // Looks up the collection of the marker and hands the long click to its listener.
        InfoWindowCollection.TaggedModel entry = (InfoWindowCollection.TaggedModel) collection.itemCollections.get(event);
        // A marker with no entry, or an entry without a long-click listener, is ignored silently;
        // the reply still reports success.
        if (entry != null && entry.longClickListener != null) {
            entry.longClickListener.onInfoWindowLongClick(event);
        }
        parcel2.writeNoException();
		return true;
	}
}
