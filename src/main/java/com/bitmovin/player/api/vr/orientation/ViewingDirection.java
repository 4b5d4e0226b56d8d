/*
 * Holds an immutable pitch, roll and yaw in degrees, the type VrApi reads and sets as the viewing
 * direction. The constructor writes each angle twice, so the short-named fields always equal the
 * full-named ones. Only the full names take part in equals, hashCode and toString.
 */
package com.bitmovin.player.api.vr.orientation;

import java.util.Objects;

/** A viewing direction in degrees. Short names: a pitch, b roll, c yaw. */
public final class ViewingDirection {
    public final double pitch;
    public final double roll;
    public final double yaw;
    public final double a;
    public final double b;
    public final double c;

    public ViewingDirection(double pitch, double roll, double yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
        this.a = pitch;
        this.b = roll;
        this.c = yaw;
    }

    public double getPitch() {
        return pitch;
    }

    public double getRoll() {
        return roll;
    }

    public double getYaw() {
        return yaw;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewingDirection)) return false;
        ViewingDirection d = (ViewingDirection) o;
        // Comparing with Double.compare treats two NaN angles as equal and 0.0 and -0.0 as
        // different, matching the boxed hashing below.
        return Double.compare(pitch, d.pitch) == 0 && Double.compare(roll, d.roll) == 0
                && Double.compare(yaw, d.yaw) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(pitch, roll, yaw);
    }

    @Override
    public String toString() {
        return "ViewingDirection(pitch=" + pitch + ", roll=" + roll + ", yaw=" + yaw + ")";
    }
}
