package googlemap;

import app.maps.internal.OnGroundOverlayClickListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of a ground-overlay-click listener: the stub the remote map calls, holding the user's callback. */
public final class GroundOverlayClickBinding extends OnGroundOverlayClickListenerStub {
    public final MapDelegateHolder.GroundOverlayClickCallback callback;

    public GroundOverlayClickBinding(MapDelegateHolder.GroundOverlayClickCallback callback) {
        this.callback = callback;
    }
}
