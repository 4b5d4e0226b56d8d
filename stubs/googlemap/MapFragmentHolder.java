package googlemap;

import android.os.Bundle;
import android.view.View;

import app.maps.internal.MapFragmentDelegate;
import app.maps.internal.OnMapReadyCallback;
import dynamic.ObjectWrapperUtil;

/**
 * Stand-in: Play services Maps' map fragment lifecycle delegate: hands the fragment's lifecycle to the remote
 * map fragment delegate, a saved state of null as an empty bundle, and unwraps the remote's view.
 */
public class MapFragmentHolder {
    private final MapFragmentDelegate delegate;

    public MapFragmentHolder(MapFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    public void onCreate(Bundle savedState) {
        delegate.onCreate(savedState == null ? new Bundle() : savedState);
    }

    public View getView() {
        return ObjectWrapperUtil.unwrap(delegate.getView());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        delegate.getMapAsync(callback);
    }

    public void onResume() {
        delegate.onResume();
    }

    public void onPause() {
        delegate.onPause();
    }

    public void onDestroy() {
        delegate.onDestroy();
    }
}
