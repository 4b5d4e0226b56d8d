package com.bitmovin.player.api.vr;

import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;

/**
 * Controls 360 degree (VR) playback. Short names: b viewing direction, d orientation tracking
 * enabled, e move the viewing direction, f/g get/set the viewing direction change event interval,
 * h orientation provider, i set the viewing direction, j/k get/set the viewing direction change
 * threshold, l set stereo, m renderer, n is stereo, o enable/disable orientation tracking.
 */
public interface VrApi {
    ViewingDirection b();

    boolean d();

    void e(Vector3 direction);

    double f();

    void g(double value);

    void h(OrientationProvider orientationProvider);

    void i(ViewingDirection viewingDirection);

    double j();

    void k(double value);

    void l(boolean stereo);

    void m(VrRenderer renderer);

    boolean n();

    void o(boolean enabled);
}
