package googlemap;

import app.maps.internal.OnPolylineClickListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of a polyline-click listener: the stub the remote map calls, holding the user's callback. */
public final class PolylineClickBinding extends OnPolylineClickListenerStub {
    public final MapDelegateHolder.PolylineClickCallback callback;

    public PolylineClickBinding(MapDelegateHolder.PolylineClickCallback callback) {
        this.callback = callback;
    }
}
