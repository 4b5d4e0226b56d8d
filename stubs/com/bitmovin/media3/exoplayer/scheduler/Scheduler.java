/** Stand-in: the media engine's Scheduler: wakes the app when requirements are met (b = schedule). */
package com.bitmovin.media3.exoplayer.scheduler;

public interface Scheduler {
    /** schedule(requirements, servicePackage): true when scheduled. */
    boolean b(Requirements requirements, String servicePackage);

    boolean cancel();

    default Requirements getSupportedRequirements(Requirements requirements) {
        return requirements;
    }
}
