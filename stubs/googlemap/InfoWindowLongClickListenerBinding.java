package googlemap;

import app.maps.internal.OnInfoWindowLongClickListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of an info-window-long-click listener: the stub the remote map calls, holding the user's callback. */
public final class InfoWindowLongClickListenerBinding extends OnInfoWindowLongClickListenerStub {
    public final MapDelegateHolder.InfoWindowLongClickCallback callback;

    public InfoWindowLongClickListenerBinding(MapDelegateHolder.InfoWindowLongClickCallback callback) {
        this.callback = callback;
    }
}
