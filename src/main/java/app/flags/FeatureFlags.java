/*
 * Holds one mutable on/off switch and no logic.
 */
package app.flags;

public final class FeatureFlags {

    public boolean enabled;

}
