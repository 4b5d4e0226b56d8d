package googlemap;

import app.maps.internal.OnCircleClickListenerStub;

/** Stand-in: Play services Maps' GoogleMap binding of a circle-click listener: the stub the remote map calls, holding the user's callback. */
public final class CircleClickListenerBinding extends OnCircleClickListenerStub {
    public final MapDelegateHolder.CircleClickBinding callback;

    public CircleClickListenerBinding(MapDelegateHolder.CircleClickBinding callback) {
        this.callback = callback;
    }
}
