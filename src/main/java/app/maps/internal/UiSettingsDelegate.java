/*
 * Declares the remote UI-settings switches for the compass, gestures, zoom controls, toolbar,
 * level picker and my-location button. It also has one query for whether my-location is enabled;
 * MapDelegate.getUiSettings returns it.
 */
package app.maps.internal;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {
    void setIndoorLevelPickerEnabled(boolean value);

    void setCompassEnabled(boolean value);

    void setRotateGesturesEnabled(boolean value);

    void setScrollGesturesEnabled(boolean value);

    void setTiltGesturesEnabled(boolean value);

    void setZoomGesturesEnabled(boolean value);

    void setZoomControlsEnabled(boolean value);

	void setAllGesturesEnabled(boolean value);

    void setMapToolbarEnabled(boolean value);

    void setMyLocationButtonEnabled(boolean value);

    boolean isMyLocationEnabled();
}
