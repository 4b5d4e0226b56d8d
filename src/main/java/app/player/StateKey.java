/*
 * Immutable value key made of a period, group and track index. Equality and hashing use all three,
 * so it works as a key in hash-based maps and sets.
 */
package app.player;

public final class StateKey {
    public final int periodIndex;
    public final int groupIndex;
    public final int trackIndex;

    public StateKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // Rejects null and other types; because the class is final, no subclass can break
        // symmetry.
        if (!(o instanceof StateKey)) {
            return false;
        }

        final StateKey stateKey = (StateKey) o;

        if (periodIndex != stateKey.periodIndex) {
            return false;
        }

        if (groupIndex != stateKey.groupIndex) {
            return false;
        }

        return trackIndex == stateKey.trackIndex;
    }

    @Override
    public int hashCode() {
        // Example: (1, 2, 3) hashes to (1 * 31 + 2) * 31 + 3 = 1026, while (3, 2, 1) gives (3 * 31
        // + 2) * 31 + 1 = 2946, so order matters.
        return (periodIndex * 31 + groupIndex) * 31 + trackIndex;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Example output: StateKey(periodIndex=1, groupIndex=2, trackIndex=3).
        sb.append("StateKey(periodIndex=").append(periodIndex).append(", groupIndex=").append(groupIndex).append(", trackIndex=").append(trackIndex).append(')');
        return sb.toString();
    }
}
