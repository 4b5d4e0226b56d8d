package tl;

/**
 * Stand-in: the obfuscated name tl.s0_2 for kotlinx.coroutines.Empty (package-private there, so not extendable):
 * the state of a job with no handlers, active or new.
 */
public final class s0_2 {
    private final boolean isActive;

    public s0_2(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isActive() {
        return isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + '}';
    }
}
