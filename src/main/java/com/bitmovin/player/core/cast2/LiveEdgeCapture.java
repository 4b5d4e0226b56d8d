/*
 * Immutable pair of a default position in the session and a capture timestamp, both longs.
 * Equality, hashing and the string form all use these two values and nothing else.
 */
package com.bitmovin.player.core.cast2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveEdgeCapture {
    public static final Companion Companion = new Companion(null);
    public final long captureTimestamp;
    public final long defaultPositionInSession;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * The first argument becomes defaultPositionInSession and the second becomes captureTimestamp,
     * which is the reverse of the order the fields are declared in.
     */
    public LiveEdgeCapture(long j, long j2) {
        this.defaultPositionInSession = j;
        this.captureTimestamp = j2;
    }

    public String toString() {
        return "LiveEdgeCapture(defaultPositionInSession=" + this.defaultPositionInSession + ", captureTimestamp=" + this.captureTimestamp + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveEdgeCapture)) {
            return false;
        }
        LiveEdgeCapture liveEdgeCapture = (LiveEdgeCapture) obj;
        return this.defaultPositionInSession == liveEdgeCapture.defaultPositionInSession && this.captureTimestamp == liveEdgeCapture.captureTimestamp;
    }

    public int hashCode() {
        long j = this.defaultPositionInSession;
        long j2 = this.captureTimestamp;
        // Each long is folded to an int by XOR of its high and low 32 bits, then combined as 31 *
        // h(position) + h(timestamp). For example, position 1 and timestamp 2 give 31 + 2 = 33.
        return (((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }
}
