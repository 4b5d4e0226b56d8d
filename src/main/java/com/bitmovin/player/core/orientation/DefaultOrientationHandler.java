package com.bitmovin.player.core.orientation;

import android.os.Handler;
import android.os.SystemClock;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceRepository;

/**
 * Keeps the viewing direction in degrees (pitch, roll, yaw) within the current source's viewing
 * window: pitch between its minimum and maximum, yaw turned into 0 to 360 and then kept between its
 * minimum and maximum. Moving adds the vector's x to the yaw, y to the pitch and z to the roll. The
 * current source's VR config gives the start yaw, the window and the change-event interval (s) and
 * threshold (degrees): a direction that differs from the last one reported by at least the
 * threshold in any angle emits VrViewingDirectionChange, at most once per interval, and once no
 * such change followed for an interval, VrViewingDirectionChanged. Device sensors are not read
 * here: an orientation provider set by the app is kept for the renderer.
 */
public final class DefaultOrientationHandler implements OrientationHandler {
    private final EventEmitter2 eventEmitter;
    private final Handler handler;
    private final Runnable directionChanged = this::emitDirectionChanged;
    private ViewingDirection viewingDirection = new ViewingDirection(0.0, 0.0, 0.0);
    private ViewingDirection reportedDirection = viewingDirection;
    private long lastChangeEventMs = Long.MIN_VALUE;
    private VrViewingWindowConfig viewingWindow = new VrViewingWindowConfig();
    private double changeEventInterval = 0.25;
    private double changeThreshold = 5.0;
    private boolean trackingEnabled;
    private OrientationProvider orientationProvider;
    private SourceRepository sourceRepository;

    public DefaultOrientationHandler(EventEmitter2 eventEmitter, Handler handler) {
        this.eventEmitter = eventEmitter;
        this.handler = handler;
    }

    @Override
    public synchronized ViewingDirection getViewingDirection() {
        return viewingDirection;
    }

    @Override
    public synchronized void setViewingDirection(ViewingDirection viewingDirection) {
        if (viewingDirection != null) {
            update(viewingDirection);
        }
    }

    @Override
    public synchronized void moveViewingDirection(Vector3 direction) {
        ViewingDirection current = viewingDirection;
        update(new ViewingDirection(current.pitch + direction.y, current.roll + direction.z, current.yaw + direction.x));
    }

    private ViewingDirection withinWindow(ViewingDirection direction) {
        double yaw = ((direction.yaw % 360.0) + 360.0) % 360.0;
        return new ViewingDirection(Math.min(Math.max(direction.pitch, viewingWindow.getMinPitch()), viewingWindow.getMaxPitch()),
                direction.roll, Math.min(Math.max(yaw, viewingWindow.getMinYaw()), viewingWindow.getMaxYaw()));
    }

    private void update(ViewingDirection direction) {
        viewingDirection = withinWindow(direction);
        ViewingDirection last = reportedDirection;
        if (Math.max(Math.abs(viewingDirection.pitch - last.pitch), Math.max(Math.abs(viewingDirection.roll - last.roll),
                Math.abs(viewingDirection.yaw - last.yaw))) < changeThreshold) {
            return;
        }
        reportedDirection = viewingDirection;
        long intervalMs = (long) (changeEventInterval * 1000);
        long now = SystemClock.uptimeMillis();
        if (lastChangeEventMs == Long.MIN_VALUE || now - lastChangeEventMs >= intervalMs) {
            lastChangeEventMs = now;
            eventEmitter.emit(new PlayerEvent.VrViewingDirectionChange());
        }
        handler.removeCallbacks(directionChanged);
        handler.postDelayed(directionChanged, intervalMs);
    }

    private void emitDirectionChanged() {
        eventEmitter.emit(new PlayerEvent.VrViewingDirectionChanged());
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
    public synchronized double getViewingDirectionChangeEventInterval() {
        return changeEventInterval;
    }

    @Override
    public synchronized void setViewingDirectionChangeEventInterval(double seconds) {
        this.changeEventInterval = seconds;
    }

    @Override
    public synchronized double getViewingDirectionChangeThreshold() {
        return changeThreshold;
    }

    @Override
    public synchronized void setViewingDirectionChangeThreshold(double degrees) {
        this.changeThreshold = degrees;
    }

    @Override
    public synchronized void setOrientationProvider(OrientationProvider orientationProvider) {
        this.orientationProvider = orientationProvider;
    }

    public synchronized OrientationProvider getOrientationProvider() {
        return orientationProvider;
    }

    /** A playlist's VR controller hands its sources over (null when it goes): the current source's VR config applies. */
    @Override
    public synchronized void setSourceProvider(SourceRepository sourceRepository) {
        this.sourceRepository = sourceRepository;
        if (sourceRepository == null) {
            return;
        }
        VrConfig config = sourceRepository.getCurrent().t().T;
        viewingWindow = config.viewingWindow != null ? config.viewingWindow : new VrViewingWindowConfig();
        changeEventInterval = config.viewingDirectionChangeEventInterval;
        changeThreshold = config.viewingDirectionChangeThreshold;
        viewingDirection = withinWindow(new ViewingDirection(0.0, 0.0, config.startPosition));
        reportedDirection = viewingDirection;
    }
}
