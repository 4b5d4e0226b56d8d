package com.bitmovin.player.core.orientation;

import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.playback.SourceRepository;

/** Holds the VR viewing direction, whether device orientation moves it, and when its changes are reported. */
public interface OrientationHandler {
    ViewingDirection getViewingDirection();

    void setViewingDirection(ViewingDirection viewingDirection);

    void moveViewingDirection(Vector3 direction);

    boolean isOrientationTrackingEnabled();

    void enableOrientationTracking();

    void disableOrientationTracking();

    /** Seconds between two VrViewingDirectionChange events at least. */
    double getViewingDirectionChangeEventInterval();

    void setViewingDirectionChangeEventInterval(double seconds);

    /** Degrees the direction must change by to count as a change. */
    double getViewingDirectionChangeThreshold();

    void setViewingDirectionChangeThreshold(double degrees);

    void setOrientationProvider(OrientationProvider orientationProvider);

    void setSourceProvider(SourceRepository sourceRepository);
}
