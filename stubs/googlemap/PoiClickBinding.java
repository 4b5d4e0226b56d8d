package googlemap;

import app.maps.internal.OnPoiClickListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of a point-of-interest-click listener: the stub the remote map calls, holding the user's callback. */
public final class PoiClickBinding extends OnPoiClickListenerStub {
    public final MapDelegateHolder.PoiClickCallback callback;

    public PoiClickBinding(MapDelegateHolder.PoiClickCallback callback) {
        this.callback = callback;
    }
}
