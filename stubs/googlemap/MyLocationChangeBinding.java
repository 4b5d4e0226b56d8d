package googlemap;

import app.maps.internal.OnMyLocationChangeListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of a my-location-change listener: the stub the remote map calls, holding the user's callback. */
public final class MyLocationChangeBinding extends OnMyLocationChangeListenerStub {
    public final MapDelegateHolder.MyLocationChangeCallback callback;

    public MyLocationChangeBinding(MapDelegateHolder.MyLocationChangeCallback callback) {
        this.callback = callback;
    }
}
