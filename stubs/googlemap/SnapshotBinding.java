package googlemap;

import app.maps.internal.SnapshotReadyCallbackStub;

/** Stand-in: Play services Maps' GoogleMap binding of a snapshot callback: the stub the remote map calls, holding the user's callback. */
public final class SnapshotBinding extends SnapshotReadyCallbackStub {
    public final MapDelegateHolder.SnapshotCallback callback;

    public SnapshotBinding(MapDelegateHolder.SnapshotCallback callback) {
        this.callback = callback;
    }
}
