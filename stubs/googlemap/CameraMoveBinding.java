package googlemap;

import app.maps.internal.OnCameraMoveListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of a camera-move listener: the stub the remote map calls, holding the user's callback. */
public final class CameraMoveBinding extends OnCameraMoveListenerStub {
    public final MapDelegateHolder.CameraMoveCallback callback;

    public CameraMoveBinding(MapDelegateHolder.CameraMoveCallback callback) {
        this.callback = callback;
    }
}
