/*
 * Consent status with one undecided value, Pending, and two decided ones, Granted and Denied.
 */
package com.bitmovin.player.core.licensing;

public enum ConsentState {
    Pending,
    Granted,
    Denied;

}
