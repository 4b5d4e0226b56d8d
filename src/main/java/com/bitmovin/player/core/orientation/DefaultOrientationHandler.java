package com.bitmovin.player.core.orientation;

import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.playback.SourceRepository;

/**
 * Keeps the viewing direction in degrees (pitch, roll, yaw). Moving adds the vector's x to the
 * yaw, y to the pitch and z to the roll. Device sensors are not read here: an orientation provider
 * set by the app is kept for the renderer.
 */
public final class DefaultOrientationHandler implements OrientationHandler {
    private ViewingDirection viewingDirection = new ViewingDirection(0.0, 0.0, 0.0);
    private boolean trackingEnabled;
    private OrientationProvider orientationProvider;
    private SourceRepository sourceRepository;
    private double yaw;
    private double pitch;

    @Override
    public synchronized ViewingDirection getViewingDirection() {
        return viewingDirection;
    }

    @Override
    public synchronized void setViewingDirection(ViewingDirection viewingDirection) {
        if (viewingDirection != null) {
            this.viewingDirection = viewingDirection;
        }
    }

    @Override
    public synchronized void moveViewingDirection(Vector3 direction) {
        ViewingDirection current = viewingDirection;
        viewingDirection = new ViewingDirection(current.pitch + direction.y, current.roll + direction.z,
                current.yaw + direction.x);
    }

    @Override
    public synchronized boolean isOrientationTrackingEnabled() {
        return trackingEnabled;
    }

    @Override
    public synchronized void enableOrientationTracking() {
        trackingEnabled = true;
    }

    @Override
    public synchronized void disableOrientationTracking() {
        trackingEnabled = false;
    }

    @Override
    public synchronized double getYaw() {
        return yaw;
    }

    @Override
    public synchronized void setYaw(double yaw) {
        this.yaw = yaw;
    }

    @Override
    public synchronized double getPitch() {
        return pitch;
    }

    @Override
    public synchronized void setPitch(double pitch) {
        this.pitch = pitch;
    }

    @Override
    public synchronized void setOrientationProvider(OrientationProvider orientationProvider) {
        this.orientationProvider = orientationProvider;
    }

    public synchronized OrientationProvider getOrientationProvider() {
        return orientationProvider;
    }

    @Override
    public synchronized void setSourceProvider(SourceRepository sourceRepository) {
        this.sourceRepository = sourceRepository;
    }
}
