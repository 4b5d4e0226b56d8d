/*
 * Holds an immutable three-component vector of doubles, the argument type of VrApi.e.
 */
package com.bitmovin.player.api.vr.orientation;

import java.util.Objects;

/** A direction or offset in three dimensions (x, y, z). */
public final class Vector3 {
    public final double x;
    public final double y;
    public final double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3)) return false;
        Vector3 v = (Vector3) o;
        // Double.compare makes NaN components match each other and keeps 0.0 apart from -0.0, in
        // step with the boxed hashing in hashCode.
        return Double.compare(x, v.x) == 0 && Double.compare(y, v.y) == 0 && Double.compare(z, v.z) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }
}
