package googlemap;

import app.maps.internal.OnCameraMoveStartedListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of a camera-move-started listener: the stub the remote map calls, holding the user's callback. */
public final class CameraMoveStartedBinding extends OnCameraMoveStartedListenerStub {
    public final MapDelegateHolder.CameraMoveStartedCallback callback;

    public CameraMoveStartedBinding(MapDelegateHolder.CameraMoveStartedCallback callback) {
        this.callback = callback;
    }
}
