package googlemap;

import app.maps.internal.OnIndoorStateChangeListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of an indoor-state listener: the stub the remote map calls, holding the user's callback. */
public final class IndoorStateListenerBinding extends OnIndoorStateChangeListenerStub {
    public final MapDelegateHolder.IndoorStateCallback callback;

    public IndoorStateListenerBinding(MapDelegateHolder.IndoorStateCallback callback) {
        this.callback = callback;
    }
}
