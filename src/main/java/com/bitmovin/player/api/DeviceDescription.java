package com.bitmovin.player.api;

import java.util.Objects;

/** Describes devices by their device name or model name (e.g. for device-specific workarounds). */
public abstract class DeviceDescription {
    private final String name;

    protected DeviceDescription(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(((DeviceDescription) o).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getName(), name);
    }

    /** A device given by its device name (android.os.Build.DEVICE). */
    public static final class DeviceName extends DeviceDescription {
        public DeviceName(String name) {
            super(name);
        }
    }

    /** A device given by its model name (android.os.Build.MODEL). */
    public static final class ModelName extends DeviceDescription {
        public ModelName(String name) {
            super(name);
        }
    }
}
