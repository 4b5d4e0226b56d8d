package googlemap;

import app.maps.internal.OnPolygonClickListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of a polygon-click listener: the stub the remote map calls, holding the user's callback. */
public final class PolygonClickBinding extends OnPolygonClickListenerStub {
    public final MapDelegateHolder.PolygonClickCallback callback;

    public PolygonClickBinding(MapDelegateHolder.PolygonClickCallback callback) {
        this.callback = callback;
    }
}
