package com.bitmovin.player.api.deficiency.exception;

/** Thrown when a player is created without a license key. */
public final class LicenseKeyMissingException extends RuntimeException {
    public LicenseKeyMissingException() {
        super("No license key was found in the player configuration or the manifest of the app.");
    }
}
