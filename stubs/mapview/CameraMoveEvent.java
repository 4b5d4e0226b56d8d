/*
 * Carries a view tag, visible bounds and two move flags, under the fixed event name topChange.
 */
package mapview;

import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in: react-native-maps' region-change event (view tag, visible bounds, continuous, by a gesture). */
public final class CameraMoveEvent {
    public final int viewTag;
    public final LatLngBounds bounds;
    public final boolean continuous;
    public final boolean isGesture;

    public CameraMoveEvent(int viewTag, LatLngBounds bounds, boolean continuous, boolean isGesture) {
        this.viewTag = viewTag;
        this.bounds = bounds;
        this.continuous = continuous;
        this.isGesture = isGesture;
    }

    public String getEventName() {
        return "topChange";
    }
}
