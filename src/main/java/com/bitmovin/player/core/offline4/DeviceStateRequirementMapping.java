/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.bitmovin.player.core.offline4;

public final class DeviceStateRequirementMapping {
}
