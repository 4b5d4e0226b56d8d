package googlemap;

import app.maps.internal.OnInfoWindowClickListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of an info-window-click listener: the stub the remote map calls, holding the user's callback. */
public final class InfoWindowClickBinding extends OnInfoWindowClickListenerStub {
    public final MapDelegateHolder.InfoWindowClickCallback callback;

    public InfoWindowClickBinding(MapDelegateHolder.InfoWindowClickCallback callback) {
        this.callback = callback;
    }
}
