package com.bitmovin.player.core.orientation;

import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.playback.SourceRepository;

/** Holds the VR viewing direction and whether device orientation moves it. */
public interface OrientationHandler {
    ViewingDirection getViewingDirection();

    void setViewingDirection(ViewingDirection viewingDirection);

    void moveViewingDirection(Vector3 direction);

    boolean isOrientationTrackingEnabled();

    void enableOrientationTracking();

    void disableOrientationTracking();

    double getYaw();

    void setYaw(double yaw);

    double getPitch();

    void setPitch(double pitch);

    void setOrientationProvider(OrientationProvider orientationProvider);

    void setSourceProvider(SourceRepository sourceRepository);
}
